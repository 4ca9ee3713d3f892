/*
 * Wraps one page of GuanCustomerQueryRespBaseDto rows with its paging counters. pages and total
 * are set independently of list, so nothing checks that, for example, total 45 at pageSize 20
 * gives pages 3.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a dealer's own customers.
 */
public class GuanCustomerQueryRespDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Integer pages;
    /**
     * total is a Long while the page counters are Integers, so the record count can exceed the int
     * range even though page numbers cannot.
     */
    private Long total;
    private List<GuanCustomerQueryRespBaseDto> list;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<GuanCustomerQueryRespBaseDto> getList() {
        return list;
    }

    public void setList(List<GuanCustomerQueryRespBaseDto> list) {
        this.list = list;
    }
}
