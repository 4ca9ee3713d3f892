/*
 * Holds the filters for a paged after-sale order query: paging, tenant, seller orgs, the
 * originating order by id or number, the after-sale order number and a status. Every field is
 * boxed or a reference, so each may be null and is left to the reading code to treat as absent.
 */
package com.valderex.app.trade.dto.afterSaleOrder;

import java.io.Serializable;
import java.util.List;

/**
 * The after-sale order page: the page, the tenant, the seller orgs (none: the user's own orgs as
 * buyer), and the order, number and status.
 */
public class AfterSaleOrderQueryReqDto implements Serializable {

    /**
     * Integer page fields stay null when unset instead of defaulting to 0.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    /**
     * The getter hands back the stored list itself, so a caller who adds to it changes this
     * query's filter.
     */
    private List<Long> orgIds;
    /**
     * The order can be named by id here and by number below. This class does not require or
     * reconcile both.
     */
    private Long orderId;
    private String orderNo;
    /**
     * The after-sale order's own number, distinct from the original orderNo above.
     */
    private String afterSaleOrderNo;
    /**
     * Boxed, so a null status leaves the status filter unset for the reading code.
     */
    private Integer status;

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

    public List<Long> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(List<Long> orgIds) {
        this.orgIds = orgIds;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAfterSaleOrderNo() {
        return afterSaleOrderNo;
    }

    public void setAfterSaleOrderNo(String afterSaleOrderNo) {
        this.afterSaleOrderNo = afterSaleOrderNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
