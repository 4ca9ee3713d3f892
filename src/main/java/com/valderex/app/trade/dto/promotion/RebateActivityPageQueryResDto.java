/*
 * List row for a rebate policy: identifiers, org id and full name, code, name, status, rebate
 * type, amount and a validity text. It has no Date bounds and no goods or customer lists. Its
 * fields match RebateActivityDetailResDto's scalar fields by name and type, leaving out
 * activityType and the two dates.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A rebate policy in a list, with its org's name and its validity as text.
 */
public class RebateActivityPageQueryResDto implements Serializable {

    private Long id;
    private Long orgId;
    private String fullName;
    private String code;
    private String name;
    private Integer status;
    private Integer rebateType;
    /**
     * BigDecimal keeps exact decimal digits and scale; for example 12.50 has scale 2 and is
     * unequal to 12.5 under equals, though compareTo returns 0.
     */
    private BigDecimal rebateNum;
    /**
     * Text only; the begin and end times are not carried, so any date comparison needs data from
     * elsewhere.
     */
    private String validityPeriod;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }
}
