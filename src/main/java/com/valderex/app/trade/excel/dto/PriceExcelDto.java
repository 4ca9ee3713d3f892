/*
 * Holds one price policy row for easypoi import and export. In each annotation, name is the column
 * header, orderNum the column position, and width and format set the cell layout. Plain getters
 * and setters expose each field. The class does not implement ExcelDto, so ExcelDataRender.render
 * cannot take lists of it.
 */
package com.valderex.app.trade.excel.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PriceExcelDto implements Serializable {

	/**
	 * Column order follows orderNum, not declaration order: rowNo, orgCode, orgName,
	 * liftAddressId, liftAddress, then id at 6, code at 7 and name at 8.
	 */
	@Excel(name = "序号", orderNum = "1")
	private Integer rowNo;

	@Excel(name = "价格政策Id", orderNum = "6", width = 20)
	private String id;

	@ExcelIgnore
	private Long orgId;

	@Excel(name = "价格政策名称*", orderNum = "8", width = 30)
	private String name;

	@Excel(name = "价格政策编码*", orderNum = "7", width = 30)
	private String code;

	@Excel(name = "组织编码*", orderNum = "2")
	private String orgCode;

	@Excel(name = "组织名称", orderNum = "3", width = 20)
	private String orgName;

	@Excel(name = "提货点*", orderNum = "5", width = 30)
	private String liftAddress;

	/**
	 * Placed at column 4, before liftAddress at 5, although it is declared after it.
	 */
	@Excel(name = "提货点ID*", orderNum = "4", width = 30)
	private String liftAddressId;

	@Excel(name = "客户名称", orderNum = "10", width = 35)
	private String customerName;

	@ExcelIgnore
	private String customerId;

	@Excel(name = "客户编码*", orderNum = "9", width = 20)
	private String customerCode;

	@Excel(name = "商品编码*", orderNum = "11", width = 20)
	private String itemCode;

	@Excel(name = "SKU编码*", orderNum = "12")
	private String skuCode;

	@Excel(name = "商品名称", orderNum = "13", width = 30)
	private String itemName;

	@Excel(name = "规格", orderNum = "14")
	private String unit;

	/**
	 * If read by SheetCreator this amount is written as a double cell, so precision beyond a
	 * double is lost there.
	 */
	@Excel(name = "销售价*", orderNum = "15")
	private BigDecimal saleAmount;

	@Excel(name = "仓库ID*", orderNum = "16", width = 30)
	private String stockId;

	@Excel(name = "仓库*", orderNum = "17", width = 20)
	private String stockName;

	/**
	 * Both validity dates use the pattern yyyy-MM-dd HH:mm:ss, with 24-hour hours.
	 */
	@Excel(name = "有效期开始日期*", orderNum = "18", format = "yyyy-MM-dd HH:mm:ss", width = 20)
	private Date vilidStartDate;

	@Excel(name = "有效期结束日期*", orderNum = "19", format = "yyyy-MM-dd HH:mm:ss", width = 20)
	private Date vilidEndDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * rowNo is an Integer here but a String in ReturnBenefitExcelDto.
	 */
	public Integer getRowNo() {
		return rowNo;
	}


	public String getLiftAddressId() {
		return liftAddressId;
	}

	public void setLiftAddressId(String liftAddressId) {
		this.liftAddressId = liftAddressId;
	}

	public void setRowNo(Integer rowNo) {
		this.rowNo = rowNo;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getLiftAddress() {
		return liftAddress;
	}

	public void setLiftAddress(String liftAddress) {
		this.liftAddress = liftAddress;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public BigDecimal getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(BigDecimal saleAmount) {
		this.saleAmount = saleAmount;
	}

	public String getStockId() {
		return stockId;
	}

	public void setStockId(String stockId) {
		this.stockId = stockId;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/**
	 * Getter names follow the field names exactly, including the vilid spelling, so a template
	 * column must read VilidStartDate to reach this getter.
	 */
	public Date getVilidStartDate() {
		return vilidStartDate;
	}

	public void setVilidStartDate(Date vilidStartDate) {
		this.vilidStartDate = vilidStartDate;
	}

	public Date getVilidEndDate() {
		return vilidEndDate;
	}

	public void setVilidEndDate(Date vilidEndDate) {
		this.vilidEndDate = vilidEndDate;
	}

}
