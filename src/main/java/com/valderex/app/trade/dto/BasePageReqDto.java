package com.valderex.app.trade.dto;

import java.io.Serializable;

/**
 * A page request: the page number and the page size.
 */
public class BasePageReqDto implements Serializable {

    /**
     * These are boxed Integers, so either field is null when the caller leaves it out. Nothing
     * here supplies a default.
     */
    private Integer pageNum;
    private Integer pageSize;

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
