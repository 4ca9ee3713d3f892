/*
 * Lists one product sku in ItemInitResDto with a selection flag; it has no prices or picture, so
 * ItemSkuAddReqDto repeats these four fields and adds sellPrice, marketPrice and skuMedia.
 * isChoose is an Integer and may be null.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;

/**
 * A product sku offered for a new item.
 */
public class ItemSkuBaseDto implements Serializable {

    private Long productSkuId;
    private String code;
    private String name;
    private Integer isChoose;

    public Long getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(Long productSkuId) {
        this.productSkuId = productSkuId;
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

    public Integer getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(Integer isChoose) {
        this.isChoose = isChoose;
    }
}
