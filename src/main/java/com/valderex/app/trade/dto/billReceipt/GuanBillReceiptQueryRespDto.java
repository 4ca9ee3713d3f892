/*
 * Wraps one page of receipt rows with its page number, page size, total row count and page count,
 * all set by the caller. pages is not derived here from total and pageSize.
 */
package com.valderex.app.trade.dto.billReceipt;

import java.io.Serializable;
import java.util.List;

/**
 * One page of receipts.
 */
public class GuanBillReceiptQueryRespDto implements Serializable {

    /**
     * These fields are primitives, so an unset value reads as 0, not null, unlike the Integer
     * paging fields of the request.
     */
    private int pageNum;
    private int pageSize;
    private long total;
    private int pages;
    private List<GuanBillReceiptQueryRespBaseDto> list;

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

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<GuanBillReceiptQueryRespBaseDto> getList() {
        return list;
    }

    public void setList(List<GuanBillReceiptQueryRespBaseDto> list) {
        this.list = list;
    }
}
