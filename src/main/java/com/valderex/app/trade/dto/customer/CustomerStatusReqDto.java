/*
 * Carries a customer id and a target status code. The Integer status is not range-checked here, so
 * values other than 0 and 1 pass through.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * Enables (1) or disables (0) a customer.
 */
public class CustomerStatusReqDto implements Serializable {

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
