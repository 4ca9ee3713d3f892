/*
 * Wraps a list of credit change rows and has no paging totals, although its query DTO carries
 * pageNum and pageSize.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;
import java.util.List;

/**
 * A customer's credit changes.
 */
public class CustomerCreditsChangeLogRespDto implements Serializable {

    /**
     * No default is set, so this stays null until setList is called.
     */
    private List<CustomerCreditsChangeLogRespBaseDto> list;

    public List<CustomerCreditsChangeLogRespBaseDto> getList() {
        return list;
    }

    public void setList(List<CustomerCreditsChangeLogRespBaseDto> list) {
        this.list = list;
    }
}
