/*
 * Carries one row of rebate points for a dealer and a supplier: keys and names for both the
 * supplier org and the rebate, three point amounts and an end date. It is a plain bean; nothing
 * here computes, rounds or checks the values, and every field may be null.
 */
package com.valderex.app.trade.dto.bill;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The dealer's rebate points at one supplier: got, used, left and valid until.
 */
public class GuanMyPointQueryRespBaseDto implements Serializable {

    private Long businessOrgId;
    private String businessName;
    private Long rebateId;
    private String rebateName;
    /**
     * Points are BigDecimal, so fractional points are kept exactly. leftPoint is its own field and
     * is not worked out from producePoint and consumePoint in this class.
     */
    private BigDecimal producePoint;
    private BigDecimal consumePoint;
    private BigDecimal leftPoint;
    /**
     * The end date is plain text, with no parsing or format check.
     */
    private String validateEndDate;

    public Long getBusinessOrgId() {
        return businessOrgId;
    }

    public void setBusinessOrgId(Long businessOrgId) {
        this.businessOrgId = businessOrgId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public Long getRebateId() {
        return rebateId;
    }

    public void setRebateId(Long rebateId) {
        this.rebateId = rebateId;
    }

    public String getRebateName() {
        return rebateName;
    }

    public void setRebateName(String rebateName) {
        this.rebateName = rebateName;
    }

    public BigDecimal getProducePoint() {
        return producePoint;
    }

    public void setProducePoint(BigDecimal producePoint) {
        this.producePoint = producePoint;
    }

    public BigDecimal getConsumePoint() {
        return consumePoint;
    }

    public void setConsumePoint(BigDecimal consumePoint) {
        this.consumePoint = consumePoint;
    }

    public BigDecimal getLeftPoint() {
        return leftPoint;
    }

    public void setLeftPoint(BigDecimal leftPoint) {
        this.leftPoint = leftPoint;
    }

    public String getValidateEndDate() {
        return validateEndDate;
    }

    public void setValidateEndDate(String validateEndDate) {
        this.validateEndDate = validateEndDate;
    }
}
