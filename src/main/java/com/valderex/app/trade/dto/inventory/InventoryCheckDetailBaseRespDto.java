/*
 * Holds one counted stock line and is used in InventoryCheckAddReqDto's dataList. Each quantity
 * appears twice, once in busiUnit and once in accountUnit. Nothing here computes one from the
 * other or works out the differences, so whoever fills a line must keep them consistent. All
 * quantities are BigDecimal, so they are exact decimals, and an unset one is null.
 */
package com.valderex.app.trade.dto.inventory;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One counted line: the commodity, its stock (inventory as sent, stockNum as stored), the counted number and the difference, also in accounting units.
 */
public class InventoryCheckDetailBaseRespDto implements Serializable {

    /**
     * inventoryId, itemId, itemOperatorId, skuId and catalogId are separate boxed Longs; the class
     * does not check that the SKU belongs to the item or the item to the catalog.
     */
    private Long inventoryId;
    private Long itemId;
    private Long itemOperatorId;
    private String itemName;
    private Long skuId;
    private String skuName;
    private String skuCode;
    private Long catalogId;
    private String catalogName;
    /**
     * busiUnit and accountUnit are the unit names for the plain quantities and the *AccountNum
     * quantities; conversionRate is stored as given.
     */
    private String busiUnit;
    private String accountUnit;
    /**
     * BigDecimal.equals also compares scale, so 1.0 and 1.00 are unequal under equals although
     * compareTo returns 0; compare these figures with compareTo.
     */
    private BigDecimal conversionRate;
    /**
     * inventory and stockNum are independent fields for the stock figure, so setting one leaves
     * the other null.
     */
    private BigDecimal inventory;
    private BigDecimal accountNum;
    /**
     * inventoryNum and profitLossNum are both stored, not computed, so changing inventoryNum does
     * not refresh profitLossNum.
     */
    private BigDecimal inventoryNum;
    private BigDecimal profitLossNum;
    private BigDecimal stockNum;
    /**
     * stockAccountNum, inventoryAccountNum and profitLossAccountNum are the accounting-unit
     * counterparts of stockNum, inventoryNum and profitLossNum, also stored rather than derived
     * through conversionRate.
     */
    private BigDecimal stockAccountNum;
    private BigDecimal inventoryAccountNum;
    private BigDecimal profitLossAccountNum;
    /**
     * remark belongs to this one line and is separate from the remark on the
     * InventoryCheckAddReqDto that holds the line.
     */
    private String remark;
    /**
     * InventoryCheckAddReqDto has no tenantId of its own, so each line carries one, and nothing
     * forces the lines of one request to share the same value.
     */
    private Long tenantId;

    public Long getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(Long inventoryId) {
        this.inventoryId = inventoryId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getItemOperatorId() {
        return itemOperatorId;
    }

    public void setItemOperatorId(Long itemOperatorId) {
        this.itemOperatorId = itemOperatorId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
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

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getBusiUnit() {
        return busiUnit;
    }

    public void setBusiUnit(String busiUnit) {
        this.busiUnit = busiUnit;
    }

    public String getAccountUnit() {
        return accountUnit;
    }

    public void setAccountUnit(String accountUnit) {
        this.accountUnit = accountUnit;
    }

    public BigDecimal getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(BigDecimal conversionRate) {
        this.conversionRate = conversionRate;
    }

    public BigDecimal getInventory() {
        return inventory;
    }

    public void setInventory(BigDecimal inventory) {
        this.inventory = inventory;
    }

    public BigDecimal getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(BigDecimal accountNum) {
        this.accountNum = accountNum;
    }

    public BigDecimal getInventoryNum() {
        return inventoryNum;
    }

    public void setInventoryNum(BigDecimal inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    public BigDecimal getProfitLossNum() {
        return profitLossNum;
    }

    public void setProfitLossNum(BigDecimal profitLossNum) {
        this.profitLossNum = profitLossNum;
    }

    public BigDecimal getStockNum() {
        return stockNum;
    }

    public void setStockNum(BigDecimal stockNum) {
        this.stockNum = stockNum;
    }

    public BigDecimal getStockAccountNum() {
        return stockAccountNum;
    }

    public void setStockAccountNum(BigDecimal stockAccountNum) {
        this.stockAccountNum = stockAccountNum;
    }

    public BigDecimal getInventoryAccountNum() {
        return inventoryAccountNum;
    }

    public void setInventoryAccountNum(BigDecimal inventoryAccountNum) {
        this.inventoryAccountNum = inventoryAccountNum;
    }

    public BigDecimal getProfitLossAccountNum() {
        return profitLossAccountNum;
    }

    public void setProfitLossAccountNum(BigDecimal profitLossAccountNum) {
        this.profitLossAccountNum = profitLossAccountNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
