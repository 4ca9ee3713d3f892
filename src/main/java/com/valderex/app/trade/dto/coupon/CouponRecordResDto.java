/*
 * Presents one received coupon as a list row. It joins the template's id, code, name and amount
 * with the issuing organisation, the customer and its tenant, a status, how the coupon was
 * obtained and its validity window. Values are stored as set, and nothing here derives the status
 * from the dates.
 */
package com.valderex.app.trade.dto.coupon;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A coupon a customer received by exchange.
 */
public class CouponRecordResDto implements Serializable {

    private Long id;
    private Long templateId;
    private String templateCode;
    private String templateName;
    /**
     * couponAmount is a BigDecimal, the same type as in CouponTemplateDto, so a template's amount
     * can be copied here unchanged.
     */
    private BigDecimal couponAmount;
    private Long orgId;
    private String orgName;
    private Long customerIdentify;
    private Long customerTenantId;
    /**
     * The status uses the 0 received, 1 used, 2 expired codes named in CouponRecordPageReqDto. It
     * is not recomputed from validEndTime, so a row whose end time has passed still shows whatever
     * code was set.
     */
    private Integer customerStatus;
    /**
     * exchangeType is a boxed Integer stored without a range check.
     */
    private Integer exchangeType;
    /**
     * The validity dates are mutable java.util.Date objects held by reference, and no check keeps
     * the begin date before the end date.
     */
    private Date validBeginTime;
    private Date validEndTime;
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getCustomerIdentify() {
        return customerIdentify;
    }

    public void setCustomerIdentify(Long customerIdentify) {
        this.customerIdentify = customerIdentify;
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

    public Integer getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(Integer exchangeType) {
        this.exchangeType = exchangeType;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it changes this row.
     */
    public Date getValidBeginTime() {
        return validBeginTime;
    }

    public void setValidBeginTime(Date validBeginTime) {
        this.validBeginTime = validBeginTime;
    }

    public Date getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(Date validEndTime) {
        this.validEndTime = validEndTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
