/*
 * Describes one row of the marketing activity list: identity, owning org, window, numeric state
 * codes, rebate values, creator and creation time, plus a text form of the state. All fields are
 * independent properties, and the text state is stored rather than computed, so whoever fills the
 * row decides it.
 */
package com.valderex.app.trade.dto.market;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A marketing activity as a row of the list, with its state in words.
 */
public class MarketActivityListDto implements Serializable {

    private Long id;
    private String name;
    private String code;
    /**
     * orgId appears only in the list row, not in the edit or plain activity forms.
     */
    private Long orgId;
    private Date beginDatetime;
    private Date endDatetime;
    /**
     * status and isEffective are two separate Integer codes; this class does not combine them or
     * check their values.
     */
    private Integer status;
    private Integer isEffective;
    private Integer rebateType;
    private BigDecimal rebateNum;
    private BigDecimal rebateNumMax;
    /**
     * The creator is kept as a String, whereas the list request filters the creator by a Long
     * userId, so matching the two happens outside this class.
     */
    private String createPerson;
    private Date createTime;
    /**
     * Set by its own setter and never derived from status, isEffective or the dates, so it agrees
     * with them only if the producer keeps them in step.
     */
    private String activityStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(Integer isEffective) {
        this.isEffective = isEffective;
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

    public BigDecimal getRebateNumMax() {
        return rebateNumMax;
    }

    public void setRebateNumMax(BigDecimal rebateNumMax) {
        this.rebateNumMax = rebateNumMax;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }
}
