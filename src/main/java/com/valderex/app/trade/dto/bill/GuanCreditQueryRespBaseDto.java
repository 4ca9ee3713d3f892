/*
 * A plain bean for one guarantee row; the amount is BigDecimal to keep exact decimals.
 */
package com.valderex.app.trade.dto.bill;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A credit guarantee: its number, amount and validity dates.
 */
public class GuanCreditQueryRespBaseDto implements Serializable {

    /**
     * The field is spelled assueName, and the JavaBean property derived from its getter is
     * assueName too, so renaming it changes the property name.
     */
    private String assueName;
    private BigDecimal amount;
    /**
     * Both dates are plain text; no format, and no order between begin and end, is checked here.
     */
    private String beginDate;
    private String endDate;

    public String getAssueName() {
        return assueName;
    }

    public void setAssueName(String assueName) {
        this.assueName = assueName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
