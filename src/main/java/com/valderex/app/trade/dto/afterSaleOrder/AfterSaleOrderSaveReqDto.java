/*
 * Holds a full after-sale order, used both as the write request and as the detail read back. It
 * carries the header (ids, numbers, seller and buyer, type, status, reason, remark, totals,
 * contact) and the audit fields, plus three attachments: the returned item lines, the images and
 * the return delivery. Everything is plain fields with getters and setters. Totals are stored as
 * given, not derived from the item lines, and the list getters return the stored lists themselves.
 */
package com.valderex.app.trade.dto.afterSaleOrder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * An after-sale order as written (status -1 a draft) and as read back with its items, media,
 * return delivery and audit.
 */
public class AfterSaleOrderSaveReqDto implements Serializable {

    /**
     * Boxed, so a not-yet-saved order can carry a null id.
     */
    private Long id;
    /**
     * The after-sale order's own number, separate from orderNo, which names the original order.
     */
    private String afterSaleOrderNo;
    /**
     * The original order is named by both id and number, and nothing here keeps the two in step.
     */
    private Long orderId;
    private String orderNo;
    /**
     * Seller identity comes as id, name and code together. The buyer is identified by id alone.
     */
    private Long sellerId;
    private String sellerName;
    private String sellerCode;
    private Long buyerId;
    /**
     * A display name carried alongside the buyer id. This class does not look it up.
     */
    private String shopName;
    /**
     * Integer codes for type and status. Their values are defined outside this class.
     */
    private Integer type;
    private Integer status;
    /**
     * Reason and remark are separate free-text fields.
     */
    private String reason;
    private String remark;
    /**
     * Stored as set. It is not summed from the returnAmount of the item lines, so a caller must
     * keep the two consistent.
     */
    private BigDecimal refundAmount;
    /**
     * Likewise a stored total, not computed from each item's returnNum.
     */
    private BigDecimal returnTotalNum;
    /**
     * Contact name and phone are plain strings with no format check here.
     */
    private String contactName;
    private String contactPhone;
    /**
     * The audit name, remark and time are filled as the order is read back after an audit and may
     * be null before one.
     */
    private String auditName;
    private String auditRemark;
    /**
     * Mutable Date returned by reference, as is createTime below.
     */
    private Date auditTime;
    private Date createTime;
    /**
     * The returned lines, each an AfterSaleOrderItemDto.
     */
    private List<AfterSaleOrderItemDto> itemDtos;
    /**
     * Images use the same media type that the audit request carries.
     */
    private List<AfterSaleOrderMediaDto> mediaDtos;
    /**
     * A single nested object rather than flat fields, so it is null when no return delivery is
     * attached.
     */
    private ReturnDeliveryDto returnDeliveryDto;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAfterSaleOrderNo() {
        return afterSaleOrderNo;
    }

    public void setAfterSaleOrderNo(String afterSaleOrderNo) {
        this.afterSaleOrderNo = afterSaleOrderNo;
    }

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

    public String getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public BigDecimal getReturnTotalNum() {
        return returnTotalNum;
    }

    public void setReturnTotalNum(BigDecimal returnTotalNum) {
        this.returnTotalNum = returnTotalNum;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list itself, so adding or removing lines through it changes this order.
     */
    public List<AfterSaleOrderItemDto> getItemDtos() {
        return itemDtos;
    }

    /**
     * Stores the caller's list as given, so later changes to that list show up here too.
     */
    public void setItemDtos(List<AfterSaleOrderItemDto> itemDtos) {
        this.itemDtos = itemDtos;
    }

    public List<AfterSaleOrderMediaDto> getMediaDtos() {
        return mediaDtos;
    }

    public void setMediaDtos(List<AfterSaleOrderMediaDto> mediaDtos) {
        this.mediaDtos = mediaDtos;
    }

    public ReturnDeliveryDto getReturnDeliveryDto() {
        return returnDeliveryDto;
    }

    public void setReturnDeliveryDto(ReturnDeliveryDto returnDeliveryDto) {
        this.returnDeliveryDto = returnDeliveryDto;
    }
}
