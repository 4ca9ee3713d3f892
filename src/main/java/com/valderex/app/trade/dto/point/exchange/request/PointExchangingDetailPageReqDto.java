package com.valderex.app.trade.dto.point.exchange.request;

import java.io.Serializable;

/**
 * The id of a point exchange bill.
 */
public class PointExchangingDetailPageReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
