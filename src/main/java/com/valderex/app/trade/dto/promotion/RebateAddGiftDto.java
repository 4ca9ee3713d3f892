/*
 * Carries one goods line when adding gifts to a rebate policy: tenant, SKU id and key, item code
 * and name, a count, a unit text and an image address. All of them are nullable and unchecked.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;

/**
 * A goods item of a rebate policy: its SKU and how many are given.
 */
public class RebateAddGiftDto implements Serializable {

    private Long tenantId;
    private Long skuId;
    /**
     * A String key held beside the numeric skuId; nothing here keeps the two consistent.
     */
    private String skuKey;
    private String itemCode;
    private String itemName;
    private Long itemNum;
    private String unitStrs;
    /**
     * RebateActivityItemResDto names its image field skuImageUrl instead, so copying between the
     * two by matching field names would leave this one unset.
     */
    private String itemImageUrl;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getSkuKey() {
        return skuKey;
    }

    public void setSkuKey(String skuKey) {
        this.skuKey = skuKey;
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

    public Long getItemNum() {
        return itemNum;
    }

    public void setItemNum(Long itemNum) {
        this.itemNum = itemNum;
    }

    public String getUnitStrs() {
        return unitStrs;
    }

    public void setUnitStrs(String unitStrs) {
        this.unitStrs = unitStrs;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }
}
