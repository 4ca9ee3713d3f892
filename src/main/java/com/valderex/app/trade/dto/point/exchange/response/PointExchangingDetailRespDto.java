/*
 * Holds one point exchange bill for display: who it belongs to, its status both as a code and as
 * text, the point figures around the exchange, and two views of its items. One view is a list
 * shaped like the request DTO; the other is the paged PointExchangingItemRespDto rows it inherits
 * from BasePageResDto. Every field is filled and read through plain accessors, and the class
 * computes and checks nothing. Status has two setters with the same name, and the compiler picks
 * one by the argument's type.
 */
package com.valderex.app.trade.dto.point.exchange.response;

import com.valderex.app.trade.dto.point.exchange.request.AddOrUpdatePointExchangedItemsReqDto;
import com.valderex.dto.BasePageResDto;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Detail of a point exchange bill: its customer, the points it takes and the items exchanged; as
 * the customer points page shows it, also the customer's points, the points before and after, and a
 * page of the exchanged items.
 */
public class PointExchangingDetailRespDto extends BasePageResDto<PointExchangingItemRespDto> implements Serializable {

    private Long id;
    /**
     * Status code, whose numbers this class does not define. setStatus(Integer) writes it, while
     * setStatus with a String writes statusName instead.
     */
    private Integer status;
    private Long customerId;
    private String customerName;
    /**
     * Point figures are BigDecimal so decimal amounts keep their exact scale. None is derived from
     * another here, so a caller must set each one it wants shown.
     */
    private BigDecimal exchangedPointTotal;
    /**
     * Items in the request DTO shape, separate from the paged item rows inherited from the base
     * class. Both may be set, and nothing here keeps them in step.
     */
    private List<AddOrUpdatePointExchangedItemsReqDto> addOrUpdatePointExchangedItemsReqDtoList;
    private BigDecimal customerPoint;
    private BigDecimal totalConsumePoint;
    private BigDecimal pointBeforeExchanging;
    private BigDecimal exchangedPoint;
    private BigDecimal pointAfterExchanging;
    private String exchangingCode;
    private String billCreator;
    /**
     * The getter hands out this same mutable Date, so changing the returned object changes this
     * bill's time.
     */
    private Date exchangingTime;
    /**
     * Text form of the status, written by setStatusName or by setStatus(String).
     */
    private String statusName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * A bare null argument matches both setStatus overloads equally and will not compile, so a
     * null code needs a cast to Integer.
     */
    public void setStatus(Integer status) {
        this.status = status;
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

    public BigDecimal getExchangedPointTotal() {
        return exchangedPointTotal;
    }

    public void setExchangedPointTotal(BigDecimal exchangedPointTotal) {
        this.exchangedPointTotal = exchangedPointTotal;
    }

    public List<AddOrUpdatePointExchangedItemsReqDto> getAddOrUpdatePointExchangedItemsReqDtoList() {
        return addOrUpdatePointExchangedItemsReqDtoList;
    }

    public void setAddOrUpdatePointExchangedItemsReqDtoList(List<AddOrUpdatePointExchangedItemsReqDto> addOrUpdatePointExchangedItemsReqDtoList) {
        this.addOrUpdatePointExchangedItemsReqDtoList = addOrUpdatePointExchangedItemsReqDtoList;
    }

    public BigDecimal getCustomerPoint() {
        return customerPoint;
    }

    public void setCustomerPoint(BigDecimal customerPoint) {
        this.customerPoint = customerPoint;
    }

    public BigDecimal getTotalConsumePoint() {
        return totalConsumePoint;
    }

    public void setTotalConsumePoint(BigDecimal totalConsumePoint) {
        this.totalConsumePoint = totalConsumePoint;
    }

    public BigDecimal getPointBeforeExchanging() {
        return pointBeforeExchanging;
    }

    public void setPointBeforeExchanging(BigDecimal pointBeforeExchanging) {
        this.pointBeforeExchanging = pointBeforeExchanging;
    }

    public BigDecimal getExchangedPoint() {
        return exchangedPoint;
    }

    public void setExchangedPoint(BigDecimal exchangedPoint) {
        this.exchangedPoint = exchangedPoint;
    }

    public BigDecimal getPointAfterExchanging() {
        return pointAfterExchanging;
    }

    public void setPointAfterExchanging(BigDecimal pointAfterExchanging) {
        this.pointAfterExchanging = pointAfterExchanging;
    }

    public String getExchangingCode() {
        return exchangingCode;
    }

    public void setExchangingCode(String exchangingCode) {
        this.exchangingCode = exchangingCode;
    }

    public String getBillCreator() {
        return billCreator;
    }

    public void setBillCreator(String billCreator) {
        this.billCreator = billCreator;
    }

    public Date getExchangingTime() {
        return exchangingTime;
    }

    public void setExchangingTime(Date exchangingTime) {
        this.exchangingTime = exchangingTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * The status as text (such as 兑换成功 or 草稿), kept apart from the status code.
     */
    public void setStatus(String statusName) {
        this.statusName = statusName;
    }
}
