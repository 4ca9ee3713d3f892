package com.valderex.app.trade.dto.stockIn;

import java.io.Serializable;

/**
 * The id of a stock-in bill.
 */
public class StockInIdReqDto implements Serializable {

    /**
     * Null when the request omits it. This class does no check.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
