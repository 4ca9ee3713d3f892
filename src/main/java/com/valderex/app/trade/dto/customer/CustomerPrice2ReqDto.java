/*
 * Carries one rebate policy of a customer: its identity, an activity type, how the rebate is paid
 * (rebateType) and how much (rebateNum), a date window, and a list of items for goods rebates. All
 * fields are nullable wrappers set through plain setters with no validation. Whether rebateNum or
 * itemList fits the chosen rebate type is therefore left to the code that reads this object.
 */
package com.valderex.app.trade.dto.customer;

import com.valderex.app.trade.dto.promotion.RebateActivityItemResDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A rebate policy (activity type 2) of a customer: rebate type 1 money, 2 goods (with its items),
 * 3 points (with its validity).
 */
public class CustomerPrice2ReqDto implements Serializable {

    private Long id;
    private String code;
    private String name;
    private Integer activityType;
    private Integer rebateType;
    /**
     * BigDecimal keeps its scale, so 5.0 and 5.00 are not equals(); compare amounts with
     * compareTo.
     */
    private BigDecimal rebateNum;
    private Date beginDatetime;
    private Date endDatetime;
    /**
     * The getter returns this very list, not a copy, so adding to it changes the DTO. It stays
     * null, not empty, until set.
     */
    private List<RebateActivityItemResDto> itemList;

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

    public List<RebateActivityItemResDto> getItemList() {
        return itemList;
    }

    public void setItemList(List<RebateActivityItemResDto> itemList) {
        this.itemList = itemList;
    }
}
