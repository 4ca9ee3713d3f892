/*
 * Carries an account id, paging values and two sort codes for a rebate list. The codes are
 * Integers stored as given, with no check against any set of allowed values.
 */
package com.valderex.app.trade.dto.bill;

import java.io.Serializable;

/**
 * Page query of the money rebates of an account, sorted by field (1 total, 2 left, else creation
 * time) and direction (1 ascending).
 */
public class GuanDiscountQueryReqDto implements Serializable {

    private Long accountId;
    private Integer pageNum;
    private Integer pageSize;
    /**
     * sortField and sortType are boxed, so either can be null when a caller sends no sort.
     */
    private Integer sortField;
    private Integer sortType;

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

    public Integer getSortField() {
        return sortField;
    }

    public void setSortField(Integer sortField) {
        this.sortField = sortField;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }
}
