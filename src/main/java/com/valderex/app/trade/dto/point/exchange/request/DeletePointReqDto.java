/*
 * Wraps the single Long id of a point exchange in a serializable bean; the id stays null until
 * set.
 */
package com.valderex.app.trade.dto.point.exchange.request;

import java.io.Serializable;

/**
 * Names a draft point exchange.
 */
public class DeletePointReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
