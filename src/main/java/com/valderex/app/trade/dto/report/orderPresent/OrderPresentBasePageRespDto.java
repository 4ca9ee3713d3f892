/*
 * Holds the paging counters shared by the order rewards report pages: page number, size, total and
 * page count. OrderPresentItemPageRespDto extends it and adds its own list field.
 */
package com.valderex.app.trade.dto.report.orderPresent;

import java.io.Serializable;

/**
 * One page of the order rewards report, in money or in items.
 */
public class OrderPresentBasePageRespDto implements Serializable {

    /**
     * Primitives, so each counter reads 0 until its setter runs.
     */
    private int pageNum;
    private int pageSize;
    private long total;
    private int pages;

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
}
