/*
 * Holds one page of stock rows and a stock sum. The paging fields are primitives that read 0 until
 * set, and the sum is a BigDecimal that reads null until set.
 */
package com.valderex.app.trade.dto.report.storage;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One page of the stock report, with the sum of its stock.
 */
public class StoragePageRespDto implements Serializable {

    private int pageNum;
    private int pageSize;
    private long total;
    private int pages;
    private List<StorageRecordRespDto> list;
    /**
     * BigDecimal like each row's stockNum, so quantities with fractions sum without rounding.
     * Nothing here adds the rows up, so the value is whatever the setter was given.
     */
    private BigDecimal allStockNumSum;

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

    public List<StorageRecordRespDto> getList() {
        return list;
    }

    public void setList(List<StorageRecordRespDto> list) {
        this.list = list;
    }

    public BigDecimal getAllStockNumSum() {
        return allStockNumSum;
    }

    public void setAllStockNumSum(BigDecimal allStockNumSum) {
        this.allStockNumSum = allStockNumSum;
    }
}
