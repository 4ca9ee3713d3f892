/*
 * Carries one row of a stock in/out export as plain fields with getters and setters. As an
 * ExcelDto it is the type StockInOutProcessor looks for in the first element of a batch before
 * pairing the batch with the excel_stock_inout.xlsx template. Quantities are split into a String
 * num and Long counts for outbound, inbound, opening and closing stock.
 */
package com.valderex.app.trade.excel.dto;

import com.valderex.app.trade.excel.ExcelDto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

public class StockInOutExcelDto implements Serializable, ExcelDto {


    /**
     * Row number without an ApiModelProperty label; nothing here assigns it, so it stays null
     * unless a caller sets it.
     */
    private Integer rowNo;
    /**
     * Kept as a String even though its label lists numbered types, so no conversion happens here:
     * whatever text the caller sets is what the getter returns.
     */
    @ApiModelProperty(name = "operationType", value = "操作类型 出入库类型:1.出库、2.入库")
    private String operationType;
    @ApiModelProperty(name = "skuName", value = "商品名称")
    private String skuName;
    @ApiModelProperty(name = "skuCode", value = "商品编码")
    private String skuCode;
    /**
     * A String, unlike the Long counts below, so any sign or decimal text is kept exactly as given
     * rather than parsed.
     */
    @ApiModelProperty(name = "num", value = "数量:出库为负，入库为正")
    private String num;
    @ApiModelProperty(name = "catalogName", value = "商品分类")
    private String catalogName;
    @ApiModelProperty(name = "unit", value = "商品规格")
    private String unit;
    /**
     * Boxed Long, so a missing count stays null rather than defaulting to zero; the same holds for
     * inNum, beginStock and endStock.
     */
    @ApiModelProperty(name = "outOrInNum", value = "出库数量")
    private Long outNum;
    @ApiModelProperty(name = "inNum", value = "入库数量")
    private Long inNum;
    @ApiModelProperty(name = "beginStock", value = "期初库存")
    private Long beginStock;
    @ApiModelProperty(name = "endStock", value = "期末库存")
    private Long endStock;
    @ApiModelProperty(name = "endStock", value = "期末库存")
    private String operator;
    /**
     * The getter returns and the setter stores the same Date instance, so changing that Date after
     * setting it also changes this row.
     */
    @ApiModelProperty(name = "businessTime", value = "业务时间")
    private Date businessTime;
    /**
     * Document number of this movement as free text; associateNo below holds the related document
     * number the same way.
     */
    @ApiModelProperty(name = "inOutNo", value = "单号")
    private String inOutNo;
    @ApiModelProperty(name = "associateNo", value = "关联单号")
    private String associateNo;

    public Integer getRowNo() {
        return rowNo;
    }

    public void setRowNo(Integer rowNo) {
        this.rowNo = rowNo;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Long getOutNum() {
        return outNum;
    }

    public void setOutNum(Long outNum) {
        this.outNum = outNum;
    }

    public Long getInNum() {
        return inNum;
    }

    public void setInNum(Long inNum) {
        this.inNum = inNum;
    }

    public Long getBeginStock() {
        return beginStock;
    }

    public void setBeginStock(Long beginStock) {
        this.beginStock = beginStock;
    }

    public Long getEndStock() {
        return endStock;
    }

    public void setEndStock(Long endStock) {
        this.endStock = endStock;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Date getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(Date businessTime) {
        this.businessTime = businessTime;
    }

    public String getInOutNo() {
        return inOutNo;
    }

    public void setInOutNo(String inOutNo) {
        this.inOutNo = inOutNo;
    }

    public String getAssociateNo() {
        return associateNo;
    }

    public void setAssociateNo(String associateNo) {
        this.associateNo = associateNo;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }
}
