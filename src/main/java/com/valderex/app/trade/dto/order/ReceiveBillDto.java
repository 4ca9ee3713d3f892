/*
 * Carries one receive bill in a plain serializable bean. It links an order and optionally an
 * after-sale order, the customer and seller, two reference strings and a signed amount. Nothing
 * here decides which case applies; the bean only stores what its setters receive.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;

/**
 * The message (tag YZ_RECEIVE_BILL_EAS) with a receive bill for the ERP: a payment (payNo) or an
 * after-sale refund (a negative amount).
 */
public class ReceiveBillDto implements Serializable {

    private Long orderId;
    /**
     * A separate id from orderId, and both can be set at once.
     */
    private Long afterSaleOrderId;
    private Long customerId;
    private Long sellerId;
    private String no;
    private String payNo;
    /**
     * A Double rather than the BigDecimal the order beans use, so it is a binary floating point
     * value. Its sign carries the direction, as in -12.5 for a refund of 12.5.
     */
    private Double amount;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getAfterSaleOrderId() {
        return afterSaleOrderId;
    }

    public void setAfterSaleOrderId(Long afterSaleOrderId) {
        this.afterSaleOrderId = afterSaleOrderId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
