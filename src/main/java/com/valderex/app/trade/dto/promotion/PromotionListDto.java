/*
 * Presents one promotion as a list row: id, name and code, Integer status and overlying, org id
 * and name, a combined activity text, the creator, creation, begin and end times as Strings, and
 * an Integer activity state. Every field is nullable and set only through its setter.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;

/**
 * A promotion as a row of the list, its times formatted and its state (0 not started, 1 running, 2 ended) worked out.
 */
public class PromotionListDto implements Serializable {

    private Long id;
    private String name;
    private String code;
    /**
     * status and activityStatus are separate fields; setting one does not change the other, so one
     * row can carry different values in each.
     */
    private Integer status;
    private Integer overlying;
    private Long orgId;
    private String orgName;
    private String activityTypeAndNum;
    private String createPerson;
    /**
     * Times are Strings, unlike the Date fields of PromotionAddReqDto, so sorting them compares
     * text, which follows time order only if every value uses one fixed-width pattern.
     */
    private String createTime;
    private String beginDatetime;
    private String endDatetime;
    /**
     * Nullable Integer; unboxing it to int while it is unset throws NullPointerException.
     */
    private Integer activityStatus;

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOverlying() {
        return overlying;
    }

    public void setOverlying(Integer overlying) {
        this.overlying = overlying;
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

    public String getActivityTypeAndNum() {
        return activityTypeAndNum;
    }

    public void setActivityTypeAndNum(String activityTypeAndNum) {
        this.activityTypeAndNum = activityTypeAndNum;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBeginDatetime() {
        return beginDatetime;
    }

    public void setBeginDatetime(String beginDatetime) {
        this.beginDatetime = beginDatetime;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(String endDatetime) {
        this.endDatetime = endDatetime;
    }

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }
}
