/*
 * Wraps one rebate policy id, a nullable Long, as a serializable request.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;

/**
 * Names a rebate policy.
 */
public class RebateActivityDetailReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
