/*
 * Holds one page of point exchange bills as a paged query returns it: where the page sits, how
 * many bills exist in all, and the bills on it. Nothing is checked or computed.
 */
package com.valderex.app.trade.dto.point.exchange.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of point exchange bills.
 */
public class ListPointExchangingPageRespDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Long total;
    /**
     * The getter and setter share this list by reference, and nothing copies it.
     */
    private List<PointExchangingDetailRespDto> list;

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

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<PointExchangingDetailRespDto> getList() {
        return list;
    }

    public void setList(List<PointExchangingDetailRespDto> list) {
        this.list = list;
    }
}
