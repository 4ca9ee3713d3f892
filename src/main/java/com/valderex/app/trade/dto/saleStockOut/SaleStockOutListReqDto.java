/*
 * Carries the paging and filters of a sale stock-out list query as plain getters and setters, with
 * no validation, so the reading code decides how each value limits the result.
 */
package com.valderex.app.trade.dto.saleStockOut;

import java.io.Serializable;

/**
 * Query of the sale stock-out pages; queryStatus 0 out, 1 ordered, 2 returned, other values a
 * bill status.
 */
public class SaleStockOutListReqDto implements Serializable {

    /**
     * All fields are boxed or references, so a filter the caller omits is null rather than 0 or an
     * empty string.
     */
    private Integer pageNum;
    private Integer pageSize;
    /**
     * queryStatus is boxed, so it can also arrive as null, a case the class comment does not
     * cover.
     */
    private Integer queryStatus;
    private String outOrInNo;
    private String customerName;
    private Long shopId;
    private Integer busiType;
    /**
     * startTime and endTime are text with no format or order check here, so a start later than the
     * end is passed on as is.
     */
    private String startTime;
    private String endTime;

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

    public Integer getQueryStatus() {
        return queryStatus;
    }

    public void setQueryStatus(Integer queryStatus) {
        this.queryStatus = queryStatus;
    }

    public String getOutOrInNo() {
        return outOrInNo;
    }

    public void setOutOrInNo(String outOrInNo) {
        this.outOrInNo = outOrInNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Integer getBusiType() {
        return busiType;
    }

    public void setBusiType(Integer busiType) {
        this.busiType = busiType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
