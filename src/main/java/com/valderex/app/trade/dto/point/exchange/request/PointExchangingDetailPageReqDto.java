package com.valderex.app.trade.dto.point.exchange.request;

import java.io.Serializable;

/**
 * The id of a point exchange bill, and the page of its items to show.
 */
public class PointExchangingDetailPageReqDto implements Serializable {

    /**
     * This names the bill. pageNum and pageSize page through that bill's items, not through the
     * bills.
     */
    private Long id;
    private Integer pageNum;
    private Integer pageSize;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
}
