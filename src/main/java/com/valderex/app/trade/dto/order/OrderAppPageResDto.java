/*
 * Holds one display row that mixes order-level fields (number, time, status, customer, seller,
 * amount) with item-level fields (SKU, name, quantity, price, image). Every field is a plain
 * stored value except statusName, which cannot be set from outside. To fill it, a caller sets
 * status first and then calls the no-argument setStatusName, which asks OrderPageResDto for the
 * name of that status.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of the app's order page: one item of an order.
 */
public class OrderAppPageResDto implements Serializable {

    private Long orderId;
    private String orderNo;
    private Date orderTime;
    private Integer status;
    private String customerUsername;
    private String sellerName;
    /**
     * The order-level amount is filled apart from the item's price and quantity, and nothing here
     * multiplies or sums them, so amount is never checked against price times quantity.
     */
    private BigDecimal amount;
    private Long skuId;
    private String itemName;
    private String skuDesc;
    /**
     * The quantity is a BigDecimal rather than an integer, so it can hold a fraction; compare
     * quantities with compareTo, because BigDecimal.equals also compares scale, so 2.0 and 2.00
     * are not equal.
     */
    private BigDecimal itemNum;
    private BigDecimal itemPrice;
    private String itemUrl;
    /**
     * Only setStatusName writes this field, so it stays null until that method is called.
     */
    private String statusName;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Date getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Changing status does not update statusName; call setStatusName again afterwards, or the name
     * will still describe the old status.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCustomerUsername() {
        return customerUsername;
    }

    public void setCustomerUsername(String customerUsername) {
        this.customerUsername = customerUsername;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public BigDecimal getItemNum() {
        return itemNum;
    }

    public void setItemNum(BigDecimal itemNum) {
        this.itemNum = itemNum;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getStatusName() {
        return statusName;
    }

    /** Names the order's status. */
    public void setStatusName() {
        // Reads status at the moment of the call, so the name is only as current as the last
        // setStatus made before it.
        this.statusName = OrderPageResDto.statusName(status);
    }
}
