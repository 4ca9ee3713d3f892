/*
 * Holds one row of the after-sale order page: the after-sale order's id and number, the original
 * order's id and number, seller id and name, buyer id, type and status codes, refund amount, total
 * quantity returned and creation time. It only carries data; nothing here computes or validates a
 * field.
 */
package com.valderex.app.trade.dto.afterSaleOrder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of the after-sale order page.
 */
public class AfterSaleOrderQueryResDto implements Serializable {

    /**
     * The after-sale order's own id, separate from orderId, which points at the original order.
     */
    private Long id;
    private String afterSaleOrderNo;
    private Long orderId;
    private String orderNo;
    /**
     * The seller comes with both id and name, while the buyer below has only an id.
     */
    private Long sellerId;
    private String sellerName;
    private Long buyerId;
    /**
     * Type and status are bare Integer codes whose meanings are set outside this class.
     */
    private Integer type;
    private Integer status;
    /**
     * BigDecimal keeps the refund exact. This row holds only the total, not the per-item amounts.
     */
    private BigDecimal refundAmount;
    /**
     * A BigDecimal total, which allows fractional quantities like the per-item returnNum.
     */
    private BigDecimal returnTotalNum;
    /**
     * java.util.Date is mutable and the getter returns the stored object, so changing the returned
     * Date changes this row.
     */
    private Date createTime;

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

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
