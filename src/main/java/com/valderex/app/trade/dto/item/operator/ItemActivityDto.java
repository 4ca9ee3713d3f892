/*
 * Header fields of one activity, stored and returned as given with no checks. The class does not
 * test that beginDatetime comes before endDatetime.
 */
package com.valderex.app.trade.dto.item.operator;

import java.io.Serializable;
import java.util.Date;

/**
 * The header of an activity shown on a sku.
 */
public class ItemActivityDto implements Serializable {

    private Long id;
    private String code;
    private String name;
    /**
     * activityType, itemType and deliveryType are Integer codes whose allowed values this class
     * does not define; each is null until set.
     */
    private Integer activityType;
    private Integer itemType;
    private Integer deliveryType;
    /**
     * java.util.Date is mutable and the getter returns the stored instance, so calling setTime on
     * the result also moves this activity's begin time. Copy the Date before changing it.
     */
    private Date beginDatetime;
    private Date endDatetime;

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

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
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
}
