/*
 * Carries one sale return with its header fields, its shop and customer, and the list of returned
 * items. The getter for the items returns the stored list itself, so a caller that adds or removes
 * items changes this return. The total is kept as text and is not computed from the items here, so
 * it matches them only if whoever sets it makes it so.
 */
package com.valderex.app.trade.dto.saleReturn;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A sale return with its items and what each returns in money.
 */
public class SaleReturnBillDetailRespDto implements Serializable {

    private Long id;
    private String outOrInNo;
    /**
     * A numeric id and a text number for the associated bill are set separately, so nothing here
     * keeps them matched.
     */
    private Long associateId;
    private String associateNo;
    /**
     * Boxed code stored without a range check; null when unset.
     */
    private Integer status;
    private Date outOrInTime;
    /**
     * customerId and customerName are set separately, and nothing ties one to the other.
     */
    private Long customerId;
    private String customerName;
    private String operator;
    private String remark;
    /**
     * Held as a String like the item money fields, so summing the items' totals to compare with it
     * needs parsing first.
     */
    private String itemTotalAmount;
    private String shopName;
    private List<SaleReturnBillDetailItemDto> saleReturnBillDetailItemDtos;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOutOrInNo() {
        return outOrInNo;
    }

    public void setOutOrInNo(String outOrInNo) {
        this.outOrInNo = outOrInNo;
    }

    public Long getAssociateId() {
        return associateId;
    }

    public void setAssociateId(Long associateId) {
        this.associateId = associateId;
    }

    public String getAssociateNo() {
        return associateNo;
    }

    public void setAssociateNo(String associateNo) {
        this.associateNo = associateNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getOutOrInTime() {
        return outOrInTime;
    }

    public void setOutOrInTime(Date outOrInTime) {
        this.outOrInTime = outOrInTime;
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

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getItemTotalAmount() {
        return itemTotalAmount;
    }

    public void setItemTotalAmount(String itemTotalAmount) {
        this.itemTotalAmount = itemTotalAmount;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<SaleReturnBillDetailItemDto> getSaleReturnBillDetailItemDtos() {
        return saleReturnBillDetailItemDtos;
    }

    public void setSaleReturnBillDetailItemDtos(List<SaleReturnBillDetailItemDto> saleReturnBillDetailItemDtos) {
        this.saleReturnBillDetailItemDtos = saleReturnBillDetailItemDtos;
    }
}
