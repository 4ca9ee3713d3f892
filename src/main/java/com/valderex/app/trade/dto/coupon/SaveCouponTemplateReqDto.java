/*
 * Holds the input for adding a coupon template. Compared with CouponTemplateResDto it has no id,
 * sendCount or couponTemplateStatus, so a caller cannot set those through this object. The
 * accessors do plain reads and writes with no validation.
 */
package com.valderex.app.trade.dto.coupon;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A coupon template as added: its face value, stock, validity and the points it costs.
 */
public class SaveCouponTemplateReqDto implements Serializable {

    private Long orgId;
    private String orgName;
    private Long tenantId;
    private String templateCode;
    private String templateName;
    private Integer providerType;
    /**
     * A nullable Long, so null and 0 stay distinct; no lower bound is enforced here.
     */
    private Long needPoint;
    /**
     * An exact decimal, kept at the scale the caller sent. Negative or zero amounts are not
     * rejected by this class.
     */
    private BigDecimal couponAmount;
    /**
     * An Integer with no bound, so 0 or a negative stock passes through as given.
     */
    private Integer total;
    /**
     * The begin and end times are not checked against each other, so an end that comes before the
     * begin is accepted here.
     */
    private Date validBeginTime;
    private Date validEndTime;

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
}
