/*
 * Gathers the list query's filters (a time range, creator, name, status codes and tenant) with the
 * page number and size. Every field is a boxed type, so a filter not supplied stays null.
 */
package com.valderex.app.trade.dto.market;

import java.io.Serializable;
import java.util.Date;

/**
 * Filters and page of the marketing activity list; userId names the creator.
 */
public class MarketActivityListReqDto implements Serializable {

    /**
     * No check that startTime precedes endTime; a reversed range is passed on as given.
     */
    private Date startTime;
    private Date endTime;
    private Long userId;
    private String name;
    /**
     * Named like the status and isEffective codes of the list rows; this class does not interpret
     * either.
     */
    private Integer status;
    private Integer isEffective;
    /**
     * pageNum and pageSize get no default or lower bound here; null, 0 or negative values pass
     * through unchanged.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(Integer isEffective) {
        this.isEffective = isEffective;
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

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
