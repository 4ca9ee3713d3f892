/*
 * Carries one order's rebate usage in a plain serializable bean: the order, the customer, a
 * numeric operation type and the rebates as ActivityRecordDto entries.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;
import java.util.List;

/**
 * The message (tag CID_trade_rebate) with the rebates an order uses; type is the order operation.
 */
public class RebateRecordDto implements Serializable {

    private Long orderId;
    private Long customerId;
    /**
     * The codes are not defined in this bean, and any Integer, or null, is accepted.
     */
    private Integer type;
    /**
     * Stored by reference and null until set.
     */
    private List<ActivityRecordDto> rebates;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<ActivityRecordDto> getRebates() {
        return rebates;
    }

    public void setRebates(List<ActivityRecordDto> rebates) {
        this.rebates = rebates;
    }
}
