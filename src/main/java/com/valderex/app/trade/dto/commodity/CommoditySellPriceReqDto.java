/*
 * Pairs a commodity id with a price string; nothing here parses or checks the text, so rejecting
 * bad input happens elsewhere.
 */
package com.valderex.app.trade.dto.commodity;

import java.io.Serializable;

/**
 * A commodity's new sale price, as text.
 */
public class CommoditySellPriceReqDto implements Serializable {

    private Long id;
    private String sellPrice;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }
}
