/*
 * One customer's id, code, name, money balance and credit line for the balance report.
 */
package com.valderex.app.trade.dto.report.customerBalance;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A customer's account with the org: money balance and credit line.
 */
public class CustomerBalanceRecordRespDto implements Serializable {

    private Long customerId;
    private String customerCode;
    private String customerName;
    /**
     * BigDecimal keeps exact cents; for example 0.10 plus 0.20 gives exactly 0.30, where double
     * arithmetic gives 0.30000000000000004.
     */
    private BigDecimal moneyBalance;
    /**
     * A value separate from moneyBalance; nothing here combines the two or checks either one's
     * sign.
     */
    private BigDecimal creditLine;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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
}
