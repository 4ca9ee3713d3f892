/*
 * Maps one row of the goods sheet to fields through easypoi @Excel annotations, whose header names
 * match columns and whose orderNum values put them in the order 1 to 8. Each row repeats the
 * policy code and name, so rows of several policies can share one sheet, and it names an item by
 * code and a sku by code.
 */
package com.valderex.app.trade.excel.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.valderex.app.trade.excel.ExcelDto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 返物明细: one item that a rebate policy returns, in the columns the import checks.
 */
public class ReturnGoodsExcelDto implements Serializable,ExcelDto {

	@Excel(name = "序号", orderNum = "1")
	private String rowNo;

	@Excel(name = "返利政策编码*", orderNum = "2", width = 25)
	private String code;

	@Excel(name = "返利政策名称*", orderNum = "3", width = 25)
	private String name;

	@Excel(name = "商品编码*", orderNum = "4", width = 25)
	private String itemCode;

	@Excel(name = "商品名称*", orderNum = "5", width = 25)
	private String itemName;

	@Excel(name = "SKU编码*", orderNum = "6", width = 25)
	private String skuCode;

	/**
	 * The only column after the serial number whose header has no asterisk.
	 */
	@Excel(name = "规格", orderNum = "7", width = 25)
	private String skuName;

	/**
	 * Read into BigDecimal, so a fractional quantity such as 2.5 keeps its decimals.
	 */
	@Excel(name = "数量*", orderNum = "8", width = 25)
	private BigDecimal num;

	public String getRowNo() {
		return rowNo;
	}

	public void setRowNo(String rowNo) {
		this.rowNo = rowNo;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public BigDecimal getNum() {
		return num;
	}

	public void setNum(BigDecimal num) {
		this.num = num;
	}
}
