/*
 * Carries one rebate policy's full detail as a mutable bean. It holds scalar fields for the
 * policy, its org and its time window, plus two lists for goods lines and customers. Every field
 * starts null, and no method checks or converts a value, so the dates, the validityPeriod text and
 * the status are whatever the filler set. Getters hand back the stored object itself, so adding to
 * a returned list or changing a returned Date changes this object too.
 */
package com.valderex.app.trade.dto.promotion;

import com.valderex.app.trade.dto.price.CustomerDetailDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A rebate policy with its org's name, its validity as text, its goods items and its customers.
 */
public class RebateActivityDetailResDto implements Serializable {

    private Long id;
    private Long orgId;
    private String fullName;
    private String code;
    private String name;
    private Integer activityType;
    private Integer status;
    private Integer rebateType;
    /**
     * Held as BigDecimal so the value keeps its exact decimal digits; for example 0.1 stays 0.1
     * rather than a binary approximation. Nothing in this class ties its meaning to rebateType.
     */
    private BigDecimal rebateNum;
    private Date beginDatetime;
    private Date endDatetime;
    /**
     * Kept apart from beginDatetime and endDatetime, and no method here derives it from them, so
     * the text and the two dates can disagree if only one side is set.
     */
    private String validityPeriod;
    /**
     * The element type is RebateDetailItem, not RebateActivityItemResDto, so the detail view
     * carries item and SKU ids, codes and names for each line.
     */
    private List<RebateDetailItem> activityItemEos;
    private List<CustomerDetailDto> customerDetailDtos;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public List<RebateDetailItem> getActivityItemEos() {
        return activityItemEos;
    }

    public void setActivityItemEos(List<RebateDetailItem> activityItemEos) {
        this.activityItemEos = activityItemEos;
    }

    public List<CustomerDetailDto> getCustomerDetailDtos() {
        return customerDetailDtos;
    }

    public void setCustomerDetailDtos(List<CustomerDetailDto> customerDetailDtos) {
        this.customerDetailDtos = customerDetailDtos;
    }
}
