/*
 * Collects the optional filters and paging for listing coupon exchange records. The filters cover
 * the issuing organisation as one id or a list, the template, the customer with its organisations,
 * tenant and status, a current-validity switch, and a tenant. Every field is boxed or a list, so
 * any filter left unset is null.
 */
package com.valderex.app.trade.dto.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * Filters and page of coupon exchange records (status 0 received, 1 used, 2 expired).
 */
public class CouponRecordPageReqDto implements Serializable {

    private Long orgId;
    /**
     * orgIds sits beside the single orgId. This class neither merges the two nor treats an empty
     * list differently from null.
     */
    private List<Long> orgIds;
    private Long templateId;
    private Long customerId;
    /**
     * customerOrgIds filters on the customer's organisations, which is separate from the issuing
     * organisation in orgId and orgIds.
     */
    private List<Long> customerOrgIds;
    private Long customerTenantId;
    /**
     * The status codes are 0 received, 1 used and 2 expired, as the class comment lists. Other
     * Integers are stored unchecked.
     */
    private Integer customerStatus;
    /**
     * This switch is an Integer rather than a boolean, so null, 0 and any other value can all
     * arrive.
     */
    private Integer filterCurrentValid;
    private Integer pageNum;
    private Integer pageSize;
    /**
     * tenantId and customerTenantId are distinct fields, so filtering on the customer's tenant
     * leaves tenantId untouched.
     */
    private Long tenantId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(List<Long> orgIds) {
        this.orgIds = orgIds;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public List<Long> getCustomerOrgIds() {
        return customerOrgIds;
    }

    public void setCustomerOrgIds(List<Long> customerOrgIds) {
        this.customerOrgIds = customerOrgIds;
    }

    public Long getCustomerTenantId() {
        return customerTenantId;
    }

    public void setCustomerTenantId(Long customerTenantId) {
        this.customerTenantId = customerTenantId;
    }

    public Integer getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(Integer customerStatus) {
        this.customerStatus = customerStatus;
    }

    public Integer getFilterCurrentValid() {
        return filterCurrentValid;
    }

    public void setFilterCurrentValid(Integer filterCurrentValid) {
        this.filterCurrentValid = filterCurrentValid;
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
