/*
 * Carries one coupon template's stored state out to a caller as a serializable bean: its identity,
 * owning tenant and org, face amount, point price, stock counts, validity window and status. Each
 * getter returns its field as stored and each setter assigns it, with no checks, so nulls,
 * negative counts or an end time before the begin time pass through unchanged.
 */
package com.valderex.app.trade.dto.coupon;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Detail of a coupon template.
 */
public class CouponTemplateResDto implements Serializable {

    private Long id;
    private Long tenantId;
    private String templateCode;
    private String templateName;
    private Long orgId;
    private String orgName;
    /**
     * An Integer code; this class defines no allowed values for it.
     */
    private Integer providerType;
    private Long needPoint;
    /**
     * BigDecimal keeps the amount exact in decimal, with the scale the setter received. Compare
     * amounts with compareTo rather than equals, because equals also compares scale, so 10.5 and
     * 10.50 are not equal under equals.
     */
    private BigDecimal couponAmount;
    /**
     * Stored as given. Nothing here derives total from sendCount or the other way round, and
     * nothing keeps sendCount at or below total.
     */
    private Integer total;
    private Integer sendCount;
    /**
     * java.util.Date is mutable, and the getters return the stored object itself, so changing a
     * returned Date also changes this DTO.
     */
    private Date validBeginTime;
    private Date validEndTime;
    /**
     * An Integer code; the values and their meanings are not defined in this class.
     */
    private Integer couponTemplateStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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

    public Integer getProviderType() {
        return providerType;
    }

    public void setProviderType(Integer providerType) {
        this.providerType = providerType;
    }

    public Long getNeedPoint() {
        return needPoint;
    }

    public void setNeedPoint(Long needPoint) {
        this.needPoint = needPoint;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getSendCount() {
        return sendCount;
    }

    public void setSendCount(Integer sendCount) {
        this.sendCount = sendCount;
    }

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

    public Integer getCouponTemplateStatus() {
        return couponTemplateStatus;
    }

    public void setCouponTemplateStatus(Integer couponTemplateStatus) {
        this.couponTemplateStatus = couponTemplateStatus;
    }
}
