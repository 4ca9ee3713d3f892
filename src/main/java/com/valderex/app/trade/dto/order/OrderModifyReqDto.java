/*
 * Carries a seller's edit of an existing order, addressed by orderId. It holds the customer name,
 * the order total and item amount, the buyer and seller remarks, the delivery data and the revised
 * item lines. As a plain serializable bean it does no checking, and nothing here ties totalAmount
 * to itemAmount or to the item list.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * An order as the seller edits it: amounts, remarks, delivery and items.
 */
public class OrderModifyReqDto implements Serializable {

    private Long orderId;
    private String customerName;
    private BigDecimal totalAmount;
    /**
     * Kept as its own value beside totalAmount; the bean derives neither amount from the other.
     */
    private BigDecimal itemAmount;
    private String remark;
    /**
     * Held in a separate field from remark, so the two notes are set and read independently.
     */
    private String sellerRemark;
    /**
     * Delivery details as OrderDeliveryReqDto, the same type OrderSaveReqDto uses when a new order
     * is made.
     */
    private OrderDeliveryReqDto delivery;
    /**
     * Item lines typed OrderItemReqDto, whereas OrderSaveReqDto takes OrderItemSaveReqDto for new
     * orders.
     */
    private List<OrderItemReqDto> itemList;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(BigDecimal itemAmount) {
        this.itemAmount = itemAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }

    public OrderDeliveryReqDto getDelivery() {
        return delivery;
    }

    public void setDelivery(OrderDeliveryReqDto delivery) {
        this.delivery = delivery;
    }

    public List<OrderItemReqDto> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderItemReqDto> itemList) {
        this.itemList = itemList;
    }
}
