package com.valderex.app.trade.dto.point.exchange.response;

import java.io.Serializable;

/**
 * Detail of a point exchange bill.
 */
public class PointExchangingDetailRespDto implements Serializable {

    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
