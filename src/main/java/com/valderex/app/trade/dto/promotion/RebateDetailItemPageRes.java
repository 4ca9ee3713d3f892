/*
 * Holds a policy id with a page number and size, all nullable wrappers with no defaults.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;

/**
 * Page query of a rebate policy's goods items.
 */
public class RebateDetailItemPageRes implements Serializable {

    /**
     * Null when unset; nothing in this class rejects a missing id.
     */
    private Long activityId;
    private Integer pageNum;
    private Integer pageSize;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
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
