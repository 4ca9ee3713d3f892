/*
 * Holds one order as the mobile order list shows it: id, order number, time, numeric status and
 * delivery type, seller, totals, pay method and the order's item lines. It is a plain serializable
 * bean with no logic, where each setter stores its argument and each getter returns it unchanged.
 * Unlike OrderPageResDto it keeps no derived status name, so a caller that needs a label must map
 * the status code itself.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A row of the mobile order page: the order with its items.
 */
public class OrderMobileRespDto implements Serializable {

    private Long id;
    private String orderNo;
    private Date orderTime;
    /**
     * A bare numeric code; OrderPageResDto.statusName shows which codes get a label there.
     */
    private Integer status;
    private Integer deliveryType;
    private Long sellerId;
    private String sellerName;
    private BigDecimal totalAmount;
    /**
     * Typed BigDecimal rather than an integer, so the total can hold fractional quantities.
     */
    private BigDecimal totalItemNum;
    private String payMethod;
    /**
     * The item lines as OrderItemDto, stored by reference and null until set.
     */
    private List<OrderItemDto> orderItemDtos;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(BigDecimal totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public List<OrderItemDto> getOrderItemDtos() {
        return orderItemDtos;
    }

    public void setOrderItemDtos(List<OrderItemDto> orderItemDtos) {
        this.orderItemDtos = orderItemDtos;
    }
}
