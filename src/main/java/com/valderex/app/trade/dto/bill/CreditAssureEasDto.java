/*
 * Holds credit figures as set by the code that reads the ERP's answer. The class does no
 * arithmetic, so no relation among the six amounts is enforced here, for example that the total
 * equals fixed plus temporary.
 */
package com.valderex.app.trade.dto.bill;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A customer's credit from the ERP: fixed, temporary and total credit line, the amount held by
 * orders, the money balance and the amount still usable.
 */
public class CreditAssureEasDto implements Serializable {

    /**
     * All six fields are nullable BigDecimal; a missing figure stays null rather than zero, so
     * callers adding them must guard for null.
     */
    private BigDecimal fixCreditLine;
    private BigDecimal tempCreditLine;
    private BigDecimal creditLine;
    private BigDecimal orderIsUsed;
    /**
     * recBalance and useAmount are stored as set; neither is derived from the others in this
     * class.
     */
    private BigDecimal recBalance;
    private BigDecimal useAmount;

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

    public BigDecimal getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(BigDecimal creditLine) {
        this.creditLine = creditLine;
    }

    public BigDecimal getOrderIsUsed() {
        return orderIsUsed;
    }

    public void setOrderIsUsed(BigDecimal orderIsUsed) {
        this.orderIsUsed = orderIsUsed;
    }

    public BigDecimal getRecBalance() {
        return recBalance;
    }

    public void setRecBalance(BigDecimal recBalance) {
        this.recBalance = recBalance;
    }

    public BigDecimal getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(BigDecimal useAmount) {
        this.useAmount = useAmount;
    }
}
