/*
 * Carries one item's stock at one shop in the stock report, in two measures: stockNum in unit and
 * auditNum in auditUnit. Both quantities are BigDecimal, so fractional stock is kept exact;
 * nothing here converts one measure into the other.
 */
package com.valderex.app.trade.dto.report.storage;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One item's stock in the stock report.
 */
public class StorageRecordRespDto implements Serializable {

    /**
     * A String here, though the in/out query and the sale return item hold a field of this name as
     * a Long, so convert it when passing it across.
     */
    private String itemOperatorId;
    private String itemCode;
    private String itemName;
    private String unit;
    private String catalogName;
    /**
     * The shop id and shopName are set separately, so nothing keeps them matched.
     */
    private Long shopId;
    private String shopName;
    private BigDecimal stockNum;
    /**
     * Unit name for auditNum, as unit is for stockNum.
     */
    private String auditUnit;
    private BigDecimal auditNum;

    public String getItemOperatorId() {
        return itemOperatorId;
    }

    public void setItemOperatorId(String itemOperatorId) {
        this.itemOperatorId = itemOperatorId;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public BigDecimal getStockNum() {
        return stockNum;
    }

    public void setStockNum(BigDecimal stockNum) {
        this.stockNum = stockNum;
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
}
