/*
 * Names a gift by SKU id alone, with a BigDecimal selling price and an Integer count, all
 * nullable.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A gift a promotion rule gives.
 */
public class PromotionGiftReqDto implements Serializable {

    /**
     * There is no itemId, unlike PromotionItemReqDto, so the SKU id is the only key of a gift.
     */
    private Long skuId;
    private BigDecimal sellPrice;
    private Integer itemNum;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public Integer getItemNum() {
        return itemNum;
    }

    public void setItemNum(Integer itemNum) {
        this.itemNum = itemNum;
    }
}
