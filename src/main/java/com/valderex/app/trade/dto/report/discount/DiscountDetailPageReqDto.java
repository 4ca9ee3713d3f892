/*
 * Request bean for a paged discount list, filtered by customer name and a statistics date range.
 */
package com.valderex.app.trade.dto.report.discount;

import java.io.Serializable;
import java.util.Date;

/**
 * Query of the discount report: the current user's org's sale orders, by customer name and order days.
 */
public class DiscountDetailPageReqDto implements Serializable {

    /**
     * Boxed, so omitted paging arrives as null.
     */
    private Integer pageNum;
    private Integer pageSize;
    private String customerName;
    /**
     * Two independent Dates; nothing here requires begin to precede end or both to be set, and
     * either may be null.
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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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
