/*
 * Carries one order line being edited: item and SKU identity, quantity, unit price, warehouse,
 * account quantity and unit, third-party id and image. It holds the same input fields as
 * OrderItemDto but none of the read-side values such as subtotals, dr, the return flag or the
 * promotion details. Unlike OrderItemSaveReqDto, it has no skuKey.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item line of an order being edited.
 */
public class OrderItemReqDto implements Serializable {

    private Long itemId;
    private String itemCode;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuDesc;
    /**
     * Quantity and price are stored unchanged, with no rounding, scale setting or sign check, so a
     * quantity of 0 or a negative price is kept as given.
     */
    private BigDecimal itemNum;
    private BigDecimal itemPrice;
    private String warehouseId;
    private String accountNum;
    /**
     * The account quantity is a String, so it travels unparsed alongside its unit.
     */
    private String accountUnit;
    private String thirdPartyBusiId;
    private String itemUrl;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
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

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public BigDecimal getItemNum() {
        return itemNum;
    }

    public void setItemNum(BigDecimal itemNum) {
        this.itemNum = itemNum;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getAccountUnit() {
        return accountUnit;
    }

    public void setAccountUnit(String accountUnit) {
        this.accountUnit = accountUnit;
    }

    public String getThirdPartyBusiId() {
        return thirdPartyBusiId;
    }

    public void setThirdPartyBusiId(String thirdPartyBusiId) {
        this.thirdPartyBusiId = thirdPartyBusiId;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }
}
