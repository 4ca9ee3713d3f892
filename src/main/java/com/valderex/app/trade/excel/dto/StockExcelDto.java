/*
 * Holds one row of a stock export as plain fields with getters and setters. Implementing ExcelDto
 * lets it travel in the lists that the render processors receive. StockProcessor claims a batch
 * whose first element is this type and pairs it with the excel_stock.xlsx template.
 */
package com.valderex.app.trade.excel.dto;

import com.valderex.app.trade.excel.ExcelDto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

public class StockExcelDto implements Serializable, ExcelDto {
    /**
     * Row number, the only field here without an ApiModelProperty label; nothing in this class
     * assigns it, so it stays null until a caller sets it.
     */
    private Integer rowNo;
    @ApiModelProperty("商品名称")
    private String itemName;
    @ApiModelProperty("规格")
    private String unit;
    /**
     * A BigDecimal like the stock record's quantity it is copied from, so the copy fills it.
     */
    @ApiModelProperty("库存数量")
    private BigDecimal stockNum;
    @ApiModelProperty("门店名称")
    private String shopName;
    @ApiModelProperty("商品编码")
    private String itemCode;
    @ApiModelProperty("商品分类名称")
    private String catalogName;
    /**
     * Kept apart from the unit field. The two quantities, stockNum and auditNum, are both
     * BigDecimal, so fractional amounts are held as given.
     */
    @ApiModelProperty("核算单位")
    private String auditUnit;
    /**
     * Quantity counted in auditUnit.
     */
    private BigDecimal auditNum;

    public Integer getRowNo() {
        return rowNo;
    }

    public void setRowNo(Integer rowNo) {
        this.rowNo = rowNo;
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

    public BigDecimal getStockNum() {
        return stockNum;
    }

    public void setStockNum(BigDecimal stockNum) {
        this.stockNum = stockNum;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getAuditUnit() {
        return auditUnit;
    }

    public void setAuditUnit(String auditUnit) {
        this.auditUnit = auditUnit;
    }

    public BigDecimal getAuditNum() {
        return auditNum;
    }

    public void setAuditNum(BigDecimal auditNum) {
        this.auditNum = auditNum;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
