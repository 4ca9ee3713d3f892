/*
 * Returns three account figures as text through plain getters and setters;
 * SaleStockOutDetailRespDto has fields of the same names and types, so the values copy across one
 * to one.
 */
package com.valderex.app.trade.dto.saleStockOut;

import java.io.Serializable;

/**
 * A customer's account with the signed-in user's business: points, credit line and balance.
 */
public class SaleStockOutCusAccountInfoRespDto implements Serializable {

    /**
     * Being strings, the figures need parsing before any arithmetic, and null means unset.
     */
    private String leftExchangePoints;
    private String creditLine;
    private String moneyBalance;

    public String getLeftExchangePoints() {
        return leftExchangePoints;
    }

    public void setLeftExchangePoints(String leftExchangePoints) {
        this.leftExchangePoints = leftExchangePoints;
    }

    public String getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(String creditLine) {
        this.creditLine = creditLine;
    }

    public String getMoneyBalance() {
        return moneyBalance;
    }

    public void setMoneyBalance(String moneyBalance) {
        this.moneyBalance = moneyBalance;
    }
}
