/*
 * Wraps one page of activity rows with its page number, size, page count and total row count.
 */
package com.valderex.app.trade.dto.market;

import java.io.Serializable;
import java.util.List;

/**
 * One page of marketing activities.
 */
public class MarketActivityListRespDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    /**
     * Stored, not computed from total and pageSize; with total 25 and pageSize 10 a ceiling
     * division gives 3, which the producer must set itself.
     */
    private Integer pages;
    /**
     * total is a Long while the page fields are Integer.
     */
    private Long total;
    private List<MarketActivityListDto> list;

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

    public List<MarketActivityListDto> getList() {
        return list;
    }

    public void setList(List<MarketActivityListDto> list) {
        this.list = list;
    }
}
