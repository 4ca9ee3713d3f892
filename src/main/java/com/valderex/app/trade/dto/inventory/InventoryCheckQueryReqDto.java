/*
 * Carries a search for stock counts bounded by counting time, with paging fields choosing which
 * page comes back.
 */
package com.valderex.app.trade.dto.inventory;

import java.io.Serializable;

/**
 * Stock count page query by the time of counting.
 */
public class InventoryCheckQueryReqDto implements Serializable {

    /**
     * The time bounds are plain strings with no parsing or format check in this class, so their
     * format is settled by whatever reads them, and either may be null.
     */
    private String operStartTime;
    private String operEndTime;
    private Integer pageNum;
    private Integer pageSize;

    public String getOperStartTime() {
        return operStartTime;
    }

    public void setOperStartTime(String operStartTime) {
        this.operStartTime = operStartTime;
    }

    public String getOperEndTime() {
        return operEndTime;
    }

    public void setOperEndTime(String operEndTime) {
        this.operEndTime = operEndTime;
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
