/*
 * One page of RebateUsedListRespDto rows with page number, size, total and page count.
 */
package com.valderex.app.trade.dto.rebateUsedRecord;

import java.io.Serializable;
import java.util.List;

/**
 * One page of rebate usage records.
 */
public class RebateUsedRecordListRespDto implements Serializable {

    private List<RebateUsedListRespDto> list;
    /**
     * Primitive int and long fields, so an object whose setters were never called reports 0 for
     * all four counters while list stays null.
     */
    private int pageNum;
    private int pageSize;
    /**
     * total is a long while the other counters are ints, so it can exceed Integer.MAX_VALUE;
     * nothing here checks it against pages or pageSize.
     */
    private long total;
    private int pages;

    public List<RebateUsedListRespDto> getList() {
        return list;
    }

    public void setList(List<RebateUsedListRespDto> list) {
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
