/*
 * Carries the id of the receipt being reverse audited, plus the values for its replacement:
 * customer, paid amount, way of payment, business date and a remark. The class stores them as
 * given, with no checks on the sign of the amount, the pay type code or the date format.
 */
package com.valderex.app.trade.dto.billReceipt;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A completed receipt reverse audited into a new one with these values.
 */
public class GuanAntiAuditReceiptReqDto implements Serializable {

    private Long id;
    private String remark;
    private Long tenantId;
    private Long customerId;
    /**
     * actualPayment is BigDecimal to keep exact money; zero, negative and null values are not
     * stopped here.
     */
    private BigDecimal actualPayment;
    private Integer payType;
    /**
     * businessDate is text and is not parsed in this class.
     */
    private String businessDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public BigDecimal getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(BigDecimal actualPayment) {
        this.actualPayment = actualPayment;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }
}
