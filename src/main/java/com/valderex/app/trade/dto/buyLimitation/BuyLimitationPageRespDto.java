/*
 * Wraps one page of purchase limit policy rows with page number, page size, page count and total.
 */
package com.valderex.app.trade.dto.buyLimitation;

import java.io.Serializable;
import java.util.List;

/**
 * One page of purchase limit policies.
 */
public class BuyLimitationPageRespDto implements Serializable {

    /**
     * These fields are boxed, unlike the int and long fields of GuanBillReceiptQueryRespDto, so
     * they can be null when whoever fills this object leaves them unset.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Integer pages;
    private Long total;
    /**
     * The getter returns the stored list itself, not a copy.
     */
    private List<BuyLimitationRecordDto> list;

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

    public List<BuyLimitationRecordDto> getList() {
        return list;
    }

    public void setList(List<BuyLimitationRecordDto> list) {
        this.list = list;
    }
}
