/*
 * Names one account and a page of its credit guarantees to read. All three fields are boxed and
 * unchecked, so nulls and zero pass through.
 */
package com.valderex.app.trade.dto.bill;

import java.io.Serializable;

/**
 * Page query of the credit guarantees of an account.
 */
public class GuanCreditQueryReqDto implements Serializable {

    private Long accountId;
    /**
     * The paging values have no defaults here.
     */
    private Integer pageNum;
    private Integer pageSize;

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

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
}
