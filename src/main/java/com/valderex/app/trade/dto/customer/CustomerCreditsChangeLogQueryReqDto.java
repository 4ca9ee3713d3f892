/*
 * Carries paging plus a customer id for a query of that customer's credit change records. The page
 * number and size are nullable Integers with no default or lower bound set here.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * Page query of a customer's credit changes.
 */
public class CustomerCreditsChangeLogQueryReqDto implements Serializable {

    /**
     * Whether page numbering starts at 0 or 1 is not fixed by this class.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long customerId;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }
}
