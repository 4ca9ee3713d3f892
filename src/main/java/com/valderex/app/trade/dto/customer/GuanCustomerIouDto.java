/*
 * Bundles the parties and the amount of an IOU as plain strings. Nothing here formats or checks
 * them, so whoever fills money and moneyChinese must keep the two in step.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * An IOU: creditor (the dealer's company), debtor (the customer), the amount owed in figures and
 * in Chinese.
 */
public class GuanCustomerIouDto implements Serializable {

    private String creditor;
    /**
     * Each card field pairs with the name above or below it, creditorCard with creditor and
     * debtorCard with debtor; the class enforces no format on either.
     */
    private String creditorCard;
    private String debtor;
    private String debtorCard;
    private String debtorAddr;
    /**
     * money is a String, not a number, so no arithmetic or rounding happens here and the figure is
     * carried exactly as it was set.
     */
    private String money;
    private String moneyChinese;

    public String getCreditor() {
        return creditor;
    }

    public void setCreditor(String creditor) {
        this.creditor = creditor;
    }

    public String getCreditorCard() {
        return creditorCard;
    }

    public void setCreditorCard(String creditorCard) {
        this.creditorCard = creditorCard;
    }

    public String getDebtor() {
        return debtor;
    }

    public void setDebtor(String debtor) {
        this.debtor = debtor;
    }

    public String getDebtorCard() {
        return debtorCard;
    }

    public void setDebtorCard(String debtorCard) {
        this.debtorCard = debtorCard;
    }

    public String getDebtorAddr() {
        return debtorAddr;
    }

    public void setDebtorAddr(String debtorAddr) {
        this.debtorAddr = debtorAddr;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneyChinese() {
        return moneyChinese;
    }

    public void setMoneyChinese(String moneyChinese) {
        this.moneyChinese = moneyChinese;
    }
}
