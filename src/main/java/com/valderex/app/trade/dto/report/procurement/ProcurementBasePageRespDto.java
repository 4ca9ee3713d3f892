package com.valderex.app.trade.dto.report.procurement;

import java.io.Serializable;

/**
 * One page of the procurement report, in detail or in tonnes: a page of orders, one row per order line.
 */
public class ProcurementBasePageRespDto implements Serializable {

    /**
     * These primitives read 0 when never set, so an unfilled page shows zero total and zero pages
     * rather than null.
     */
    private int pageNum;
    private int pageSize;
    /**
     * total is a long, while pageNum, pageSize and pages are int.
     */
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
