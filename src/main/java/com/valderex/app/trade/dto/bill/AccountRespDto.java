/*
 * Carries one account's figures back to a caller as a plain bean. Nothing here computes or checks
 * them, so the amounts arrive exactly as the code that set them left them.
 */
package com.valderex.app.trade.dto.bill;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A customer's account with a business org: the money balance, the credit line and what orders
 * occupy, as the ERP reports them.
 */
public class AccountRespDto implements Serializable {

    private Long id;
    private Long customerId;
    /**
     * customerName is stored beside customerId as given; the two are not checked against each
     * other.
     */
    private String customerName;
    private Long businessOrgId;
    /**
     * The money fields are BigDecimal to keep exact decimal values. Compare them with compareTo,
     * since equals also weighs scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal moneyBalance;
    private BigDecimal creditLine;
    private BigDecimal orderOccupation;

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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Long getBusinessOrgId() {
        return businessOrgId;
    }

    public void setBusinessOrgId(Long businessOrgId) {
        this.businessOrgId = businessOrgId;
    }

    public BigDecimal getMoneyBalance() {
        return moneyBalance;
    }

    public void setMoneyBalance(BigDecimal moneyBalance) {
        this.moneyBalance = moneyBalance;
    }

    public BigDecimal getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(BigDecimal creditLine) {
        this.creditLine = creditLine;
    }

    public BigDecimal getOrderOccupation() {
        return orderOccupation;
    }

    public void setOrderOccupation(BigDecimal orderOccupation) {
        this.orderOccupation = orderOccupation;
    }
}
