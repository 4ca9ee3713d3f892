/*
 * Response row for the fuzzy policy lookup: the policy's id, code, name, rebate type and amount,
 * its begin and end times, and a nested list of RebateActivityItemResDto goods lines. Unlike
 * RebateActivityPageQueryResDto, it carries raw Date bounds instead of a validity text, and it has
 * no org fields. Accessors store and return references as given, so the goods list and the Dates
 * are shared with whoever set them.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A rebate policy found by code or name, with its goods items.
 */
public class RebateActivityPageQueryBlurryResDto implements Serializable {

    private Long id;
    private String code;
    private String name;
    private Integer rebateType;
    private BigDecimal rebateNum;
    /**
     * Kept as java.util.Date, which is mutable; because the getters return the same object,
     * changing it through a getter changes this row.
     */
    private Date beginDatetime;
    private Date endDatetime;
    /**
     * Null when never set rather than an empty list, so readers must check it before iterating.
     */
    private List<RebateActivityItemResDto> rebateActivityItemResDtoList;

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

    public List<RebateActivityItemResDto> getRebateActivityItemResDtoList() {
        return rebateActivityItemResDtoList;
    }

    public void setRebateActivityItemResDtoList(List<RebateActivityItemResDto> rebateActivityItemResDtoList) {
        this.rebateActivityItemResDtoList = rebateActivityItemResDtoList;
    }
}
