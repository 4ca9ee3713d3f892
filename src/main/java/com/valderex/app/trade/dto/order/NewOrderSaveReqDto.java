/*
 * Bundles everything needed to save an order into one serializable request, with scalar order
 * fields beside nested objects for the pick-up point, delivery, item lines, two activity lists and
 * a coupon deduction. The class only stores what it is given: it checks nothing, computes nothing
 * and ties no field to another. Any rule that links delivery type, status or the nested parts must
 * be kept by the code that fills or reads this request.
 */
package com.valderex.app.trade.dto.order;

import com.valderex.app.trade.dto.coupon.CouponDeductionDto;

import java.io.Serializable;
import java.util.List;

/**
 * An order to create or update: seller, customer, operate and delivery type, status (-1 a
 * draft), the pick-up point, the delivery (read for delivery type 1), the items, and the
 * promotions, rebates and coupon applied.
 */
public class NewOrderSaveReqDto implements Serializable {

    /**
     * A boxed Long, so it stays null until set, and this class gives null no meaning of its own.
     */
    private Long orderId;
    private Long tenantId;
    private Long sellerId;
    private String sellerName;
    private Long customerId;
    private Integer operateType;
    private Integer deliveryType;
    private Integer status;
    private String remark;
    private String channelName;
    /**
     * The pick-up point and the delivery are separate fields, and nothing here clears one when the
     * other is set or checks either against deliveryType, so a request can carry both or neither.
     */
    private SelfLiftingDto selfLiftingDto;
    private OrderDeliveryReqDto delivery;
    /**
     * Each line is an OrderItemSaveReqDto, and the list is held by reference; a null list stays
     * null and is not turned into an empty one.
     */
    private List<OrderItemSaveReqDto> itemList;
    /**
     * Promotions and rebates share the ActivityReqDto type, so the list an activity is placed in
     * is the only thing that marks its kind in this request.
     */
    private List<ActivityReqDto> promotionActivitys;
    private List<ActivityReqDto> rebateActivitys;
    /**
     * A single reference, so a request carries at most one coupon deduction.
     */
    private CouponDeductionDto couponDeductionDto;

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

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Integer getOperateType() {
        return operateType;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public SelfLiftingDto getSelfLiftingDto() {
        return selfLiftingDto;
    }

    public void setSelfLiftingDto(SelfLiftingDto selfLiftingDto) {
        this.selfLiftingDto = selfLiftingDto;
    }

    public OrderDeliveryReqDto getDelivery() {
        return delivery;
    }

    public void setDelivery(OrderDeliveryReqDto delivery) {
        this.delivery = delivery;
    }

    public List<OrderItemSaveReqDto> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderItemSaveReqDto> itemList) {
        this.itemList = itemList;
    }

    public List<ActivityReqDto> getPromotionActivitys() {
        return promotionActivitys;
    }

    public void setPromotionActivitys(List<ActivityReqDto> promotionActivitys) {
        this.promotionActivitys = promotionActivitys;
    }

    public List<ActivityReqDto> getRebateActivitys() {
        return rebateActivitys;
    }

    public void setRebateActivitys(List<ActivityReqDto> rebateActivitys) {
        this.rebateActivitys = rebateActivitys;
    }

    public CouponDeductionDto getCouponDeductionDto() {
        return couponDeductionDto;
    }

    public void setCouponDeductionDto(CouponDeductionDto couponDeductionDto) {
        this.couponDeductionDto = couponDeductionDto;
    }
}
