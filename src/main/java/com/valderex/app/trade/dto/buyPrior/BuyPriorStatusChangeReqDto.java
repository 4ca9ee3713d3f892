package com.valderex.app.trade.dto.buyPrior;

import java.io.Serializable;

/**
 * A status change of a priority purchase policy (1 enable, other values disable).
 */
public class BuyPriorStatusChangeReqDto implements Serializable {

    private Long id;
    /**
     * Integer, so it stays null when the request leaves it out. This class checks no value.
     */
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
