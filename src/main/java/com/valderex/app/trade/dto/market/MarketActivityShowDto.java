/*
 * Presents a commodity's activity for display: id, name and window stay typed, while the three
 * rebate fields are already text.
 */
package com.valderex.app.trade.dto.market;

import java.io.Serializable;
import java.util.Date;

/**
 * A commodity's marketing activity as shown, with the rebate as text.
 */
public class MarketActivityShowDto implements Serializable {

    private Long id;
    private String name;
    /**
     * The window stays as Date, so formatting it for display is left to the reader.
     */
    private Date beginDatetime;
    private Date endDatetime;
    /**
     * These are Strings here, unlike the Integer and BigDecimal rebate fields of the other
     * activity forms, so they carry formatted text and no numeric value to compute with; turning
     * numbers into text happens before the setters are called.
     */
    private String rebateType;
    private String rebateNum;
    private String rebateNumMax;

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

    public String getRebateType() {
        return rebateType;
    }

    public void setRebateType(String rebateType) {
        this.rebateType = rebateType;
    }

    public String getRebateNum() {
        return rebateNum;
    }

    public void setRebateNum(String rebateNum) {
        this.rebateNum = rebateNum;
    }

    public String getRebateNumMax() {
        return rebateNumMax;
    }

    public void setRebateNumMax(String rebateNumMax) {
        this.rebateNumMax = rebateNumMax;
    }
}
