/*
 * Carries one customer price policy: its identity (id, code, name), an activity type code, a
 * validity window from two dates, and a status code. It is a plain mutable bean in which each
 * getter returns the field as stored and each setter overwrites it, with no checks.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;
import java.util.Date;

/**
 * A price policy (activity type 1) of a customer.
 */
public class CustomerPrice1ReqDto implements Serializable {

    private Long id;
    private String code;
    private String name;
    private Integer activityType;
    /**
     * Date is mutable and is kept by reference, so changing the Date passed in or returned also
     * changes this object's window. Nothing here keeps beginDatetime before endDatetime.
     */
    private Date beginDatetime;
    private Date endDatetime;
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
