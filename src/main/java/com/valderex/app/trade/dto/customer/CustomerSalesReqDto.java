/*
 * Wraps one nullable Long, mgntCustomerId, and nothing else, so a lookup built from it selects by
 * that id alone.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * Names a platform customer.
 */
public class CustomerSalesReqDto implements Serializable {

    private Long mgntCustomerId;

    public Long getMgntCustomerId() {
        return mgntCustomerId;
    }

    public void setMgntCustomerId(Long mgntCustomerId) {
        this.mgntCustomerId = mgntCustomerId;
    }
}
