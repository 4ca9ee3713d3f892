/*
 * Carries one receipt change: the id of the target receipt, plus the customer, amount, pay type,
 * status, business date and remark to store.
 */
package com.valderex.app.trade.dto.billReceipt;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A changed draft receipt; status 2 completes it.
 */
public class GuanBillReceiptUpdateReqDto implements Serializable {

    /**
     * Every field is boxed, so a field left unset stays null and can be told apart from one set to
     * a value.
     */
    private Long id;
    private Long customerId;
    /**
     * amount is a BigDecimal, so decimal sums keep their exact scale. No sign or range check is
     * made here.
     */
    private BigDecimal amount;
    private Integer billPayType;
    private Integer status;
    /**
     * businessDate is a String, like the businessDate of GuanBillReceiptQueryRespBaseDto, so a
     * value read there can be sent back unchanged.
     */
    private String businessDate;
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Integer getBillPayType() {
        return billPayType;
    }

    public void setBillPayType(Integer billPayType) {
        this.billPayType = billPayType;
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
