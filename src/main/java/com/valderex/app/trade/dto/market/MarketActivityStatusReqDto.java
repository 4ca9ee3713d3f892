package com.valderex.app.trade.dto.market;

import java.io.Serializable;

/**
 * The id of a marketing activity to end.
 */
public class MarketActivityStatusReqDto implements Serializable {

    /**
     * Boxed Long: null when not sent, and unboxing it throws.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
