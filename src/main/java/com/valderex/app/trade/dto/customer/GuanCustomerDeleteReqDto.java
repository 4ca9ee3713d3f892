/*
 * Carries a list of customer ids for a delete; the setter stores the caller's list itself, not a
 * copy.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;
import java.util.List;

/**
 * The dealer's own customers to delete.
 */
public class GuanCustomerDeleteReqDto implements Serializable {

    private List<Long> ids;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
