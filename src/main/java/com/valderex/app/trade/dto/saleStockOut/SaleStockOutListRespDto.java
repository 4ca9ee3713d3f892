/*
 * Carries one page of SaleStockOutListDto rows with its paging counts through plain getters and
 * setters.
 */
package com.valderex.app.trade.dto.saleStockOut;

import java.io.Serializable;
import java.util.List;

/**
 * One page of sale stock-out bills.
 */
public class SaleStockOutListRespDto implements Serializable {

    /**
     * The counts are primitives and read 0 until set, while the request's paging fields are boxed
     * and may be null.
     */
    private int pageNum;
    private int pageSize;
    private long total;
    private int pages;
    /**
     * The setter keeps the given list object itself, and nothing checks its size against pageSize
     * or total.
     */
    private List<SaleStockOutListDto> saleStockOutList;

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

    public List<SaleStockOutListDto> getSaleStockOutList() {
        return saleStockOutList;
    }

    public void setSaleStockOutList(List<SaleStockOutListDto> saleStockOutList) {
        this.saleStockOutList = saleStockOutList;
    }
}
