/*
 * Pairs a warehouse id with its name as a serializable bean of two String fields, each null until
 * set.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;

/**
 * A warehouse of a pick-up point.
 */
public class StockDto implements Serializable {

    private String id;
    private String stockName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
