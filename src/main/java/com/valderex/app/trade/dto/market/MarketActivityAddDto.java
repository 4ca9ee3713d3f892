/*
 * Holds the fields of one new marketing activity, each set and read independently with no
 * validation. The class neither checks that beginDatetime precedes endDatetime nor compares
 * rebateNum with rebateNumMax.
 */
package com.valderex.app.trade.dto.market;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A marketing activity as added: its time and the points it rebates.
 */
public class MarketActivityAddDto implements Serializable {

    private String name;
    private String code;
    /**
     * Both Date fields are mutable and returned without copying, so changing a Date obtained from
     * a getter also changes this object's time.
     */
    private Date beginDatetime;
    private Date endDatetime;
    /**
     * status and rebateType are Integer codes whose meanings this class does not define.
     */
    private Integer status;
    private Integer rebateType;
    /**
     * rebateNum and rebateNumMax are BigDecimals, so compare them with compareTo. For example, 5
     * and 5.00 compare as 0 but are not equal under equals.
     */
    private BigDecimal rebateNum;
    private BigDecimal rebateNumMax;
    private Long tenantId;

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

    public BigDecimal getRebateNumMax() {
        return rebateNumMax;
    }

    public void setRebateNumMax(BigDecimal rebateNumMax) {
        this.rebateNumMax = rebateNumMax;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
