/*
 * Identifies goods by item id and SKU id together with a BigDecimal selling price, three nullable
 * fields. It is the element type of both item lists in PromotionAddReqDto.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item (SKU) taking part in a promotion, with its selling price.
 */
public class PromotionItemReqDto implements Serializable {

    private Long itemId;
    private Long skuId;
    /**
     * Compare prices with compareTo; BigDecimal equals treats 5.0 and 5.00 as different.
     */
    private BigDecimal sellPrice;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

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
}
