/*
 * Names one item line of a purchase limit policy by category id and name, code, name, SKU name and
 * SKU id.
 */
package com.valderex.app.trade.dto.buyLimitation;

import java.io.Serializable;

/**
 * One item (SKU) a purchase limit policy applies to.
 */
public class BuyLimitationItemDto implements Serializable {

    /**
     * The field and accessor names use the spelling catagory, so bean property names derived from
     * the getters, such as catagoryId, carry that same spelling.
     */
    private Long catagoryId;
    private String catagoryName;
    private String code;
    private String name;
    private String skuName;
    /**
     * skuId is a Long while code and the names are Strings. Nothing here checks that they describe
     * the same SKU, and any of them may be null.
     */
    private Long skuId;

    public Long getCatagoryId() {
        return catagoryId;
    }

    public void setCatagoryId(Long catagoryId) {
        this.catagoryId = catagoryId;
    }

    public String getCatagoryName() {
        return catagoryName;
    }

    public void setCatagoryName(String catagoryName) {
        this.catagoryName = catagoryName;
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

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }
}
