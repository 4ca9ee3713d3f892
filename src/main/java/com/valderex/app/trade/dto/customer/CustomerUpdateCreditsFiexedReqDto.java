/*
 * Input to change one customer's fixed credit: id selects the customer, creditsFixed is the new
 * value and remark gives the reason.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * A customer's new fixed credit, and why it changes.
 */
public class CustomerUpdateCreditsFiexedReqDto implements Serializable {

    private Long id;
    /**
     * The amount is a String, so parsing and checking it as a number is left to the reader.
     */
    private String creditsFixed;
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreditsFixed() {
        return creditsFixed;
    }

    public void setCreditsFixed(String creditsFixed) {
        this.creditsFixed = creditsFixed;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
