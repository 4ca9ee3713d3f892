/*
 * Carries one row of an account listing: keys for the account, the customer and the supplier org,
 * the supplier's name, and nine amounts. Nothing here computes or validates the amounts, so a
 * value such as available money is only what the filling code put in, and no field is tied to
 * another in this class. All fields are boxed or String, so any of them may be null.
 */
package com.valderex.app.trade.dto.bill;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The dealer's account with a supplier: the supplier's name, rebates and points, credit and money
 * from the ERP and the money still available.
 */
public class GuanAccountQueryRespBaseDto implements Serializable {

    private Long id;
    private Long customerId;
    private Long businessOrgId;
    /**
     * businessName is kept beside businessOrgId as text; the two are not checked against each
     * other.
     */
    private String businessName;
    /**
     * Rebate money and the two point balances are BigDecimal, so points can hold fractions; they
     * are stored as given.
     */
    private BigDecimal rebateMoney;
    private BigDecimal leftRebatePoints;
    private BigDecimal leftExchangePoints;
    /**
     * creditLine, fixCreditLine and tempCreditLine are three separate fields, and none is summed
     * from the others here. A caller that changes one must set the others itself.
     */
    private BigDecimal creditLine;
    private BigDecimal fixCreditLine;
    private BigDecimal tempCreditLine;
    private BigDecimal orderOccupation;
    private BigDecimal moneyBalance;
    /**
     * availableMoney is a plain field with no formula behind it in this class.
     */
    private BigDecimal availableMoney;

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

    public BigDecimal getRebateMoney() {
        return rebateMoney;
    }

    public void setRebateMoney(BigDecimal rebateMoney) {
        this.rebateMoney = rebateMoney;
    }

    public BigDecimal getLeftRebatePoints() {
        return leftRebatePoints;
    }

    public void setLeftRebatePoints(BigDecimal leftRebatePoints) {
        this.leftRebatePoints = leftRebatePoints;
    }

    public BigDecimal getLeftExchangePoints() {
        return leftExchangePoints;
    }

    public void setLeftExchangePoints(BigDecimal leftExchangePoints) {
        this.leftExchangePoints = leftExchangePoints;
    }

    public BigDecimal getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(BigDecimal creditLine) {
        this.creditLine = creditLine;
    }

    public BigDecimal getFixCreditLine() {
        return fixCreditLine;
    }

    public void setFixCreditLine(BigDecimal fixCreditLine) {
        this.fixCreditLine = fixCreditLine;
    }

    public BigDecimal getTempCreditLine() {
        return tempCreditLine;
    }

    public void setTempCreditLine(BigDecimal tempCreditLine) {
        this.tempCreditLine = tempCreditLine;
    }

    public BigDecimal getOrderOccupation() {
        return orderOccupation;
    }

    public void setOrderOccupation(BigDecimal orderOccupation) {
        this.orderOccupation = orderOccupation;
    }

    public BigDecimal getMoneyBalance() {
        return moneyBalance;
    }

    public void setMoneyBalance(BigDecimal moneyBalance) {
        this.moneyBalance = moneyBalance;
    }

    public BigDecimal getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(BigDecimal availableMoney) {
        this.availableMoney = availableMoney;
    }
}
