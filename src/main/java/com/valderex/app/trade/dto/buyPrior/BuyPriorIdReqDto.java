package com.valderex.app.trade.dto.buyPrior;

import java.io.Serializable;

/**
 * The id of a priority purchase policy.
 */
public class BuyPriorIdReqDto implements Serializable {

    /**
     * Boxed, so the id reads null when a request leaves it out.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
