/*
 * Wraps a list of org entries. The getter hands back the stored list itself, which is null until
 * setList is called.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;
import java.util.List;

/**
 * The seller orgs of a platform customer.
 */
public class CustomerSalesRespDto implements Serializable {

    private List<CustomerSalesRespBaseDto> list;

    public List<CustomerSalesRespBaseDto> getList() {
        return list;
    }

    public void setList(List<CustomerSalesRespBaseDto> list) {
        this.list = list;
    }
}
