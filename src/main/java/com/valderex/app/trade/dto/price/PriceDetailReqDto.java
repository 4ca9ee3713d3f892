/*
 * Wraps the single id of the price policy to look up, which is null until set.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;

/**
 * Names a price policy.
 */
public class PriceDetailReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
