/*
 * Carries paging and filter values for a list query. Every field is boxed, so a filter left out
 * reads as null. No defaults are set, so a request without pageNum or pageSize has both as null.
 */
package com.valderex.app.trade.dto.stockIn;

import java.io.Serializable;
import java.util.Date;

/**
 * Query of the stock-in bill pages (PC and mobile): bill number, business type, status and a
 * range of stock-in days.
 */
public class StockInListReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    /**
     * The bill number filter is plain text; this class does not trim or check it.
     */
    private String outOrInNo;
    private Integer busiType;
    private Integer status;
    /**
     * startTime and endTime are stored as given, and this class does not check that startTime
     * comes first.
     */
    private Date startTime;
    private Date endTime;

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

    public String getOutOrInNo() {
        return outOrInNo;
    }

    public void setOutOrInNo(String outOrInNo) {
        this.outOrInNo = outOrInNo;
    }

    public Integer getBusiType() {
        return busiType;
    }

    public void setBusiType(Integer busiType) {
        this.busiType = busiType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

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
}
