package com.valderex.app.trade.dto.order;

import java.io.Serializable;

/**
 * An order to read or act on: its id and tenant, the customer, whether prices are being
 * modified (isModify 1), the reason of an audit rejection and the type and text of a cancel.
 */
public class OrderReqDto implements Serializable {

    private Long orderId;
    private Long tenantId;
    private Long customerId;
    /**
     * Per the class description, 1 means prices are being modified. This is null when not sent,
     * and unboxing it then throws NullPointerException.
     */
    private Integer isModify;
    /**
     * This is only meaningful for an audit rejection.
     */
    private String reason;
    /**
     * The cancel type is text, not a numeric code.
     */
    private String cancelType;
    private String cancelDesc;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Integer getIsModify() {
        return isModify;
    }

    public void setIsModify(Integer isModify) {
        this.isModify = isModify;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public String getCancelDesc() {
        return cancelDesc;
    }

    public void setCancelDesc(String cancelDesc) {
        this.cancelDesc = cancelDesc;
    }
}
