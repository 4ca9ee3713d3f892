/*
 * Pairs a policy id with a new status code; both are nullable and unchecked, so a missing or
 * out-of-range status passes through this class unchanged.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;

/**
 * Enables (1) or disables (0) a rebate policy.
 */
public class RebateActivityModifyStatusReqDto implements Serializable {

    private Long id;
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
