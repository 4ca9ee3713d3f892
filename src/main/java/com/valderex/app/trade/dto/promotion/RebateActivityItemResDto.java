/*
 * Holds one goods line of a rebate policy for a response: SKU id and code, item code and name, an
 * image address, a unit text and a count. All fields are nullable wrappers with plain accessors,
 * so absent data comes back as null rather than zero.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;

/**
 * A goods item of a rebate policy: its SKU, picture, unit names and how many are given.
 */
public class RebateActivityItemResDto implements Serializable {

    private Long skuId;
    private String skuCode;
    private String itemCode;
    private String itemName;
    private String skuImageUrl;
    /**
     * A single string, not a list; any splitting into separate unit names is left to whoever reads
     * it.
     */
    private String unitStrs;
    /**
     * A Long, so null means no count was set, which is distinct from 0.
     */
    private Long itemNum;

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

    public String getSkuImageUrl() {
        return skuImageUrl;
    }

    public void setSkuImageUrl(String skuImageUrl) {
        this.skuImageUrl = skuImageUrl;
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
