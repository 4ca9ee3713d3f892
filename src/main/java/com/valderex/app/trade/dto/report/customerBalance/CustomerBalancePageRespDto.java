/*
 * Page wrapper around CustomerBalanceRecordRespDto rows, with the same four counters as the other
 * report pages.
 */
package com.valderex.app.trade.dto.report.customerBalance;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the customer balance report.
 */
public class CustomerBalancePageRespDto implements Serializable {

    /**
     * Primitives default to 0, so an unset page reads pageNum 0, pageSize 0, total 0, pages 0 and
     * a null list.
     */
    private int pageNum;
    private int pageSize;
    private long total;
    private int pages;
    /**
     * Held by reference, so a caller that changes the returned list changes this page.
     */
    private List<CustomerBalanceRecordRespDto> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<CustomerBalanceRecordRespDto> getList() {
        return list;
    }

    public void setList(List<CustomerBalanceRecordRespDto> list) {
        this.list = list;
    }
}
