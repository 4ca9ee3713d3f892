/*
 * Holds one page of stock in/out rows plus two totals. The page and count fields are primitives
 * that default to 0, while the two totals are boxed Longs that stay null until set.
 */
package com.valderex.app.trade.dto.report.storage;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the stock in/out detail report, with the whole result's in and out sums.
 */
public class InOutStoragePageRespDto implements Serializable {

    private int pageNum;
    private int pageSize;
    private long total;
    private int pages;
    /**
     * The getter returns this same list, so edits made by a caller show up in the page.
     */
    private List<InOutStorageRecordRespDto> list;
    /**
     * A Long holding a whole count, so fractional quantities can't be carried; null means no total
     * was set, not zero.
     */
    private Long inStockNum;
    private Long outStockNum;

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

    public List<InOutStorageRecordRespDto> getList() {
        return list;
    }

    public void setList(List<InOutStorageRecordRespDto> list) {
        this.list = list;
    }

    public Long getInStockNum() {
        return inStockNum;
    }

    public void setInStockNum(Long inStockNum) {
        this.inStockNum = inStockNum;
    }

    public Long getOutStockNum() {
        return outStockNum;
    }

    public void setOutStockNum(Long outStockNum) {
        this.outStockNum = outStockNum;
    }
}
