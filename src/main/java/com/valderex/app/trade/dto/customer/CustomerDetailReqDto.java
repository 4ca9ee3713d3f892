/*
 * Carries a single nullable customer id as the key of a detail lookup.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * Names a customer.
 */
public class CustomerDetailReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
