/*
 * Gives one activity for the list of enabled activities: id, code, name, window and rebate values.
 * Unlike the edit form it carries no status or tenant, so nothing on the object itself shows it is
 * enabled; that filtering happens wherever the list is built.
 */
package com.valderex.app.trade.dto.market;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A marketing activity in the list of all enabled ones.
 */
public class MarketActivityRespDto implements Serializable {

    private Long id;
    private String name;
    private String code;
    /**
     * Dates are mutable java.util.Date objects and the getters return the stored object itself, so
     * changing a returned date changes this object.
     */
    private Date beginDatetime;
    private Date endDatetime;
    /**
     * rebateType is an uninterpreted Integer; rebateNum and rebateNumMax are exact BigDecimal
     * values with no tie between them.
     */
    private Integer rebateType;
    private BigDecimal rebateNum;
    private BigDecimal rebateNumMax;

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
}
