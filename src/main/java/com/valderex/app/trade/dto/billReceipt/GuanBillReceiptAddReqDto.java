/*
 * Carries a new receipt's values from a caller as a plain bean. The class stores each value as
 * given and does not enforce the code values or the time format described above.
 */
package com.valderex.app.trade.dto.billReceipt;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A new receipt from a customer: paid amount, way of payment (1 cash, 2 bank, 3 WeChat, 4
 * Alipay), status (1 draft, 2 completed) and business time "yyyy-MM-dd HH:mm:ss".
 */
public class GuanBillReceiptAddReqDto implements Serializable {

    private Long tenantId;
    private Long customerId;
    /**
     * This is an exact decimal amount; zero, negative or null values are not stopped here.
     */
    private BigDecimal actualPayment;
    /**
     * payType and status are Integer codes, so any number or null can be set, and nothing in this
     * class maps them to names.
     */
    private Integer payType;
    private Integer status;
    /**
     * The time is text, so a value in another format is stored unchanged.
     */
    private String businessDate;
    private String remark;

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
