/*
 * Goods line used inside RebateActivityDetailResDto, with item id, code and name, SKU id, code and
 * name, a unit text and a count.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;

/**
 * A goods item of a rebate policy, as the item centre shows it, and how many are given.
 */
public class RebateDetailItem implements Serializable {

    /**
     * Holds both itemId and skuId, unlike RebateActivityItemResDto, which has only skuId; nothing
     * here stops two lines from naming the same SKU.
     */
    private Long itemId;
    private String itemCode;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuName;
    private String unitStrs;
    /**
     * A Long count that is null when unset; no check rejects zero or negative values.
     */
    private Long itemNum;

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

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getUnitStrs() {
        return unitStrs;
    }

    public void setUnitStrs(String unitStrs) {
        this.unitStrs = unitStrs;
    }

    public Long getItemNum() {
        return itemNum;
    }

    public void setItemNum(Long itemNum) {
        this.itemNum = itemNum;
    }
}
