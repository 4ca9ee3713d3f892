/*
 * Holds one page of sale rows together with its paging numbers. It declares the same four paging
 * fields as the procurement base page rather than extending that class.
 */
package com.valderex.app.trade.dto.report.sale;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the sales report: a page of orders, one row per order line.
 */
public class SalePageRespDto implements Serializable {

    private int pageNum;
    private int pageSize;
    /**
     * A long, unlike the int page fields, so a row count past the int range still fits.
     */
    private long total;
    private int pages;
    private List<SaleRecordRespDto> list;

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

    public List<SaleRecordRespDto> getList() {
        return list;
    }

    public void setList(List<SaleRecordRespDto> list) {
        this.list = list;
    }
}
