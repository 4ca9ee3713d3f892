/*
 * Holds the paging and filters of a sale return list query as plain getters and setters with no
 * validation.
 */
package com.valderex.app.trade.dto.saleReturn;

import java.io.Serializable;

/**
 * Query of the sale return pages.
 */
public class SaleReturnBillListReqDto implements Serializable {

    /**
     * Paging and filter fields are boxed, so any the caller leaves out arrive as null rather than
     * zero, and the code reading them must decide what null means.
     */
    private Integer pageNum;
    private Integer pageSize;
    /**
     * orgId and shopId are separate Long fields; nothing here makes one depend on the other.
     */
    private Long orgId;
    private Long shopId;
    private String outOrInNo;
    private String customerName;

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

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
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
}
