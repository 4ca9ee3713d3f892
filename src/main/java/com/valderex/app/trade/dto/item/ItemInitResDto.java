/*
 * Carries the starting values for a new item with no id, tenant, org or flag fields; each value it
 * does hold has a matching field in ItemAddReqDto.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;
import java.util.List;

/**
 * Initial data of a new item, taken from its product: names, template properties and unchosen skus.
 */
public class ItemInitResDto implements Serializable {

    private Long catalogId;
    private String code;
    private String name;
    private String alias;
    /**
     * tempPropList uses ItemPropBaseDto, the same element type as ItemAddReqDto's tempPropList, so
     * entries pass through without conversion.
     */
    private List<ItemPropBaseDto> tempPropList;
    /**
     * skuList uses ItemSkuBaseDto, which lacks prices and skuMedia; turning an entry into an
     * ItemSkuAddReqDto means adding sellPrice, marketPrice and any picture.
     */
    private List<ItemSkuBaseDto> skuList;

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public List<ItemPropBaseDto> getTempPropList() {
        return tempPropList;
    }

    public void setTempPropList(List<ItemPropBaseDto> tempPropList) {
        this.tempPropList = tempPropList;
    }

    public List<ItemSkuBaseDto> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<ItemSkuBaseDto> skuList) {
        this.skuList = skuList;
    }
}
