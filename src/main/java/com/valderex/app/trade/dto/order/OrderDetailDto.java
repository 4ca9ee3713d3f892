/*
 * Gathers the full detail of one order into a serializable bean: identity and times, status and
 * types, org, seller and customer details, several amounts, payment and pick-up data, remarks, and
 * the nested delivery, item lines and coupon deduction. Every value is stored as handed in, except
 * statusName, which setStatusName derives from status through OrderPageResDto. For that reason
 * status must be set before that call. The class does no arithmetic, so it never reconciles the
 * amounts with each other or with the item lines.
 */
package com.valderex.app.trade.dto.order;

import com.valderex.app.trade.dto.coupon.CouponDeductionResDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * An order's detail: the order, its delivery and items, the refunded amount and the coupon
 * used.
 */
public class OrderDetailDto implements Serializable {

    private Long orderId;
    private String orderNo;
    /**
     * orderTime and createTime are separate fields set independently, and neither is filled from
     * the other.
     */
    private Date orderTime;
    private Date createTime;
    private Integer status;
    private Integer deliveryType;
    private Integer operateType;
    /**
     * The org id, code, full name and short name are stored side by side with no link between
     * them, so a caller that changes orgId must refresh the others itself.
     */
    private Long orgId;
    private String orgCode;
    private Long sellerId;
    private String sellerName;
    private Long memberId;
    private Long customerId;
    private String customerName;
    private String orgFullName;
    private String orgName;
    private String shopName;
    private String channelName;
    /**
     * The amount fields from here through refundAmount are independent BigDecimals, and no getter
     * derives one from another; payAmount, for example, is not computed here as amount minus
     * discounts.
     */
    private BigDecimal amount;
    private BigDecimal totalAmount;
    private BigDecimal payAmount;
    private BigDecimal itemAmount;
    private BigDecimal activityDiscountAmount;
    /**
     * The item count is a BigDecimal, like itemNum on OrderItemDto, so it can hold fractional
     * quantities.
     */
    private BigDecimal totalItemNum;
    private BigDecimal refundAmount;
    private Date payTime;
    private String payTypeName;
    private String deliveryPoint;
    private String deliveryPointName;
    private String remark;
    private String sellerRemark;
    /**
     * The general, seller and abort remarks are kept in three separate fields, so setting one
     * never overwrites another.
     */
    private String abortRemark;
    /**
     * Reuses the request-side OrderDeliveryReqDto for output, so adding a field there also adds it
     * to this detail.
     */
    private OrderDeliveryReqDto delivery;
    /**
     * Each line is an OrderItemDto that carries its own promotion details, and the list is held by
     * reference.
     */
    private List<OrderItemDto> itemList;
    /**
     * A single reference, so the detail shows at most one coupon deduction.
     */
    private CouponDeductionResDto couponDeductionResDto;
    /**
     * Written only by the no-argument setStatusName, so it stays null until that method is called.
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Does not refresh statusName; call setStatusName after changing status.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Integer getOperateType() {
        return operateType;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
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

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOrgFullName() {
        return orgFullName;
    }

    public void setOrgFullName(String orgFullName) {
        this.orgFullName = orgFullName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(BigDecimal itemAmount) {
        this.itemAmount = itemAmount;
    }

    public BigDecimal getActivityDiscountAmount() {
        return activityDiscountAmount;
    }

    public void setActivityDiscountAmount(BigDecimal activityDiscountAmount) {
        this.activityDiscountAmount = activityDiscountAmount;
    }

    public BigDecimal getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(BigDecimal totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getDeliveryPoint() {
        return deliveryPoint;
    }

    public void setDeliveryPoint(String deliveryPoint) {
        this.deliveryPoint = deliveryPoint;
    }

    public String getDeliveryPointName() {
        return deliveryPointName;
    }

    public void setDeliveryPointName(String deliveryPointName) {
        this.deliveryPointName = deliveryPointName;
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

    public String getAbortRemark() {
        return abortRemark;
    }

    public void setAbortRemark(String abortRemark) {
        this.abortRemark = abortRemark;
    }

    public OrderDeliveryReqDto getDelivery() {
        return delivery;
    }

    public void setDelivery(OrderDeliveryReqDto delivery) {
        this.delivery = delivery;
    }

    public List<OrderItemDto> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderItemDto> itemList) {
        this.itemList = itemList;
    }

    public CouponDeductionResDto getCouponDeductionResDto() {
        return couponDeductionResDto;
    }

    public void setCouponDeductionResDto(CouponDeductionResDto couponDeductionResDto) {
        this.couponDeductionResDto = couponDeductionResDto;
    }

    public String getStatusName() {
        return statusName;
    }

    /** Names the order's status. */
    public void setStatusName() {
        // Takes status as it stands at this moment, and passes a status that was never set on as
        // null.
        this.statusName = OrderPageResDto.statusName(status);
    }
}
