/*
 * Wraps a single Long account id; it may be null and is not checked here.
 */
package com.valderex.app.trade.dto.bill;

import java.io.Serializable;

/**
 * Names an account.
 */
public class GuanDiscountDetailReqDto implements Serializable {

    private Long accountId;

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }
}
