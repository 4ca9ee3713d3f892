/*
 * Carries one marketing activity's tenant, name, time window and rebate settings as plain get/set
 * properties with no checks, so each getter returns whatever its setter last stored and every
 * field stays null until set.
 */
package com.valderex.app.trade.dto.market;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A marketing activity given with a commodity: its time and rebate.
 */
public class MarketActivityDto implements Serializable {

    private Long tenantId;
    private String name;
    /**
     * No order between beginDatetime and endDatetime is enforced; a caller that needs the end
     * after the begin must check it before use.
     */
    private Date beginDatetime;
    private Date endDatetime;
    /**
     * A bare Integer code with no range check; its meaning lives in the code that reads it.
     */
    private Integer rebateType;
    private BigDecimal rebateNum;
    private BigDecimal rebateNumMax;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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
