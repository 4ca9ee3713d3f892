/*
 * Holds one bill's header values for a list row, without item lines or update fields;
 * StockInListRespDto holds these rows on the PC page. Every field is a boxed type or a reference,
 * so a missing value reads as null, not zero.
 */
package com.valderex.app.trade.dto.stockIn;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A stock-in bill as a row of the PC list.
 */
public class StockInListDto implements Serializable {

    private Long id;
    private String outOrInNo;
    private Integer busiType;
    private Integer status;
    /**
     * outOrInTime and createTime are mutable Dates kept by reference, so changing a passed Date
     * later changes the row.
     */
    private Date outOrInTime;
    private Long shopId;
    /**
     * sellerId and sellerName are set separately, and nothing ties the name to the id.
     */
    private Long sellerId;
    private String sellerName;
    private String associateNo;
    private String operator;
    private BigDecimal itemTotalNum;
    /**
     * itemTotalAmount is a BigDecimal here, although StockInDetailRespDto keeps a field of the
     * same name as a String. A mapper that copies by name across the two needs a conversion.
     */
    private BigDecimal itemTotalAmount;
    private String remark;
    private String createPerson;
    private Date createTime;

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

    public Integer getBusiType() {
        return busiType;
    }

    public void setBusiType(Integer busiType) {
        this.busiType = busiType;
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

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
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

    public String getAssociateNo() {
        return associateNo;
    }

    public void setAssociateNo(String associateNo) {
        this.associateNo = associateNo;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public BigDecimal getItemTotalNum() {
        return itemTotalNum;
    }

    public void setItemTotalNum(BigDecimal itemTotalNum) {
        this.itemTotalNum = itemTotalNum;
    }

    public BigDecimal getItemTotalAmount() {
        return itemTotalAmount;
    }

    public void setItemTotalAmount(BigDecimal itemTotalAmount) {
        this.itemTotalAmount = itemTotalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
