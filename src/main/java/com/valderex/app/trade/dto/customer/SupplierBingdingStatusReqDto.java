/*
 * Pairs a customer id with a new binding status. bindingStatus is a boxed Integer, so an unset
 * value reads as null, not zero.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * A customer's new binding status (1 bound).
 */
public class SupplierBingdingStatusReqDto implements Serializable {

    private Long id;
    private Integer bindingStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getBindingStatus() {
        return bindingStatus;
    }

    public void setBindingStatus(Integer bindingStatus) {
        this.bindingStatus = bindingStatus;
    }
}
