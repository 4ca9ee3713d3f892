/*
 * Carries a new rebate policy: tenant, org, code and name, Integer activity and rebate types, a
 * BigDecimal amount, a Date range, a list of RebateAddGiftDto entries and customer ids. Each field
 * is nullable, and lists and dates are kept by reference.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A new rebate policy of an org: rebate type 1 money, 2 goods (with its items), 3 points (with its
 * validity), the amount and the customers it is given to.
 */
public class RebateActivityAddReqDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private String code;
    private String name;
    private Integer activityType;
    /**
     * Only an Integer; nothing here ties its value to whether activityItemEos is filled, so any
     * check that goods come with items must be done by the caller.
     */
    private Integer rebateType;
    /**
     * BigDecimal, so fractional amounts fit; check it for null before use.
     */
    private BigDecimal rebateNum;
    /**
     * Mutable Dates returned as stored; nothing here checks the order of begin and end.
     */
    private Date beginDatetime;
    private Date endDatetime;
    private List<RebateAddGiftDto> activityItemEos;
    /**
     * Null and empty are distinct states; neither is treated here as meaning all customers.
     */
    private List<Long> customerIds;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public Integer getRebateType() {
        return rebateType;
    }

    public void setRebateType(Integer rebateType) {
        this.rebateType = rebateType;
    }

    public BigDecimal getRebateNum() {
        return rebateNum;
    }

    public void setRebateNum(BigDecimal rebateNum) {
        this.rebateNum = rebateNum;
    }

    public Date getBeginDatetime() {
        return beginDatetime;
    }

    public void setBeginDatetime(Date beginDatetime) {
        this.beginDatetime = beginDatetime;
    }

    public Date getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(Date endDatetime) {
        this.endDatetime = endDatetime;
    }

    public List<RebateAddGiftDto> getActivityItemEos() {
        return activityItemEos;
    }

    public void setActivityItemEos(List<RebateAddGiftDto> activityItemEos) {
        this.activityItemEos = activityItemEos;
    }

    public List<Long> getCustomerIds() {
        return customerIds;
    }

    public void setCustomerIds(List<Long> customerIds) {
        this.customerIds = customerIds;
    }
}
