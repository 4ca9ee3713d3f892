/*
 * Carries one page of priority purchase policy rows together with its paging counters; every value
 * is set and read through plain accessors, with nothing computed or checked here.
 */
package com.valderex.app.trade.dto.buyPrior;

import java.io.Serializable;
import java.util.List;

/**
 * One page of priority purchase policies.
 */
public class BuyPriorListRespDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Integer pages;
    /**
     * Total is a Long while the other counters are Integer, so a row count may exceed the Integer
     * range; pages is stored as given, not derived from total and pageSize.
     */
    private Long total;
    private List<BuyPriorListDto> list;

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

    public List<BuyPriorListDto> getList() {
        return list;
    }

    public void setList(List<BuyPriorListDto> list) {
        this.list = list;
    }
}
