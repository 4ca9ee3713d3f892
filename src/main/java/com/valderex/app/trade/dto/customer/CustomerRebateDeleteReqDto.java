/*
 * Identifies one rebate entry to take off a customer's account, using three Long ids (record,
 * account, rebate) and an Integer type code. Each field is nullable and set without checks, so the
 * reader decides which id locates the entry.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * A rebate policy (money 1, goods 2, points 3) to take off a customer's account.
 */
public class CustomerRebateDeleteReqDto implements Serializable {

    private Long id;
    private Long accountId;
    private Long rebateId;
    private Integer rebateType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getRebateId() {
        return rebateId;
    }

    public void setRebateId(Long rebateId) {
        this.rebateId = rebateId;
    }

    public Integer getRebateType() {
        return rebateType;
    }

    public void setRebateType(Integer rebateType) {
        this.rebateType = rebateType;
    }
}
