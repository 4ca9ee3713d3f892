/*
 * Holds one result row that pairs an order's id, number and customer name with one item's SKU,
 * codes, description and quantity, all stored as given.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;

/**
 * A row of the items in orders awaiting audit.
 */
public class OrderItemAuditResDto implements Serializable {

    private Long orderId;
    private String orderNo;
    private String customerName;
    private Long skuId;
    private String itemCode;
    private String itemName;
    private String skuDesc;
    /**
     * The quantity here is an Integer, while OrderItemDto and OrderItemSaveReqDto use BigDecimal.
     * Converting with BigDecimal.intValue drops any fraction, so 2.5 becomes 2; intValueExact
     * throws an exception instead.
     */
    private Integer itemNum;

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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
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

    public Integer getItemNum() {
        return itemNum;
    }

    public void setItemNum(Integer itemNum) {
        this.itemNum = itemNum;
    }
}
