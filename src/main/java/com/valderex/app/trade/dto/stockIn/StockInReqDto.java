/*
 * Carries a new stock-in bill's header and, in stockInInfoReqDtos, its lines as StockInInfoReqDto
 * objects. It has no total fields, unlike the StockInListDto row, so only the lines carry
 * quantities and prices. Every field is boxed or a reference and unchecked, so an omitted value
 * reads as null.
 */
package com.valderex.app.trade.dto.stockIn;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A new stock-in bill (status -1 keeps it a draft) with its items.
 */
public class StockInReqDto implements Serializable {

    private String outOrInNo;
    private Integer busiType;
    private Integer status;
    private Long shopId;
    /**
     * sellerId and sellerName come as separate fields; nothing here checks that the name belongs
     * to the id.
     */
    private Long sellerId;
    private String sellerName;
    private String associateNo;
    private String operator;
    /**
     * outOrInTime is a Date here, while SaleStockOutUpdateReqDto keeps its time as a String.
     */
    private Date outOrInTime;
    private String remark;
    /**
     * tenantId is an ordinary settable field of the request; no accessor restricts or checks it.
     */
    private Long tenantId;
    /**
     * The setter keeps the caller's list rather than a copy, and both null and empty lists are
     * accepted.
     */
    private List<StockInInfoReqDto> stockInInfoReqDtos;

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

    public Date getOutOrInTime() {
        return outOrInTime;
    }

    public void setOutOrInTime(Date outOrInTime) {
        this.outOrInTime = outOrInTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public List<StockInInfoReqDto> getStockInInfoReqDtos() {
        return stockInInfoReqDtos;
    }

    public void setStockInInfoReqDtos(List<StockInInfoReqDto> stockInInfoReqDtos) {
        this.stockInInfoReqDtos = stockInInfoReqDtos;
    }
}
