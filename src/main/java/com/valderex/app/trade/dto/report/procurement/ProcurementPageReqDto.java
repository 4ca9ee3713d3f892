/*
 * Holds the paging values, report type and day range a caller sends for a page of procurement
 * rows. Every field is boxed or a Date, so each may be null when not given.
 */
package com.valderex.app.trade.dto.report.procurement;

import java.io.Serializable;
import java.util.Date;

/**
 * Query of the procurement report: the orders the current user's org placed, by order days; type 2 asks for tonnes, any other the detail.
 */
public class ProcurementPageReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    /**
     * Boxed, so an unset type reads null.
     */
    private Integer type;
    /**
     * Start and end of the range are two independent Dates; nothing here checks that the begin
     * comes before the end.
     */
    private Date statisticsBeginDate;
    private Date statisticsEndDate;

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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Date getStatisticsBeginDate() {
        return statisticsBeginDate;
    }

    public void setStatisticsBeginDate(Date statisticsBeginDate) {
        this.statisticsBeginDate = statisticsBeginDate;
    }

    public Date getStatisticsEndDate() {
        return statisticsEndDate;
    }

    public void setStatisticsEndDate(Date statisticsEndDate) {
        this.statisticsEndDate = statisticsEndDate;
    }
}
