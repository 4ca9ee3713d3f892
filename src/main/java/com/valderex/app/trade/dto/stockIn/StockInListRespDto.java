package com.valderex.app.trade.dto.stockIn;

import java.io.Serializable;
import java.util.List;

/**
 * One page of stock-in bills: StockInListDto rows on the PC list, StockInDetailRespDto rows with
 * their lines on the mobile list.
 */
public class StockInListRespDto implements Serializable {

    /**
     * Typed List<?>, so readers must know which DTO the rows are. Nothing but null can be added
     * through getList.
     */
    private List<?> list;
    /**
     * These are primitives, so an unset count reads 0, not null.
     */
    private int pageNum;
    private int pageSize;
    private long total;
    private int pages;

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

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
