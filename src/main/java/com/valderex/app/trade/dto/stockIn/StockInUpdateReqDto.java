/*
 * Carries a stock-in bill's header fields and its item lines from caller to handler, with no
 * logic, so every field is null until set and nothing is checked or defaulted. The item list is
 * kept as the very object passed in, so changes a caller makes to it after setting show through
 * the getter.
 */
package com.valderex.app.trade.dto.stockIn;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A stock-in bill changed (operationType 1) or reverse audited (operationType 2), with its items.
 */
public class StockInUpdateReqDto implements Serializable {

    private Long id;
    /**
     * Holds the 1 or 2 of the class comment, yet any Integer, null included, is accepted here, and
     * the choice of branch for it is left to whoever reads the DTO.
     */
    private Integer operationType;
    private Integer busiType;
    private Integer status;
    private Long shopId;
    private Long sellerId;
    private String sellerName;
    private String associateNo;
    private String operator;
    /**
     * A mutable Date stored by reference, so a later setTime on the caller's object changes this
     * bill's time too.
     */
    private Date outOrInTime;
    private String remark;
    private Long tenantId;
    /**
     * Null until set and may be empty; Java serialization of this object also writes each element,
     * so it works only when the list and StockInUpdateItemDto are serializable.
     */
    private List<StockInUpdateItemDto> stockInUpdateItemDtos;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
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

    public List<StockInUpdateItemDto> getStockInUpdateItemDtos() {
        return stockInUpdateItemDtos;
    }

    public void setStockInUpdateItemDtos(List<StockInUpdateItemDto> stockInUpdateItemDtos) {
        this.stockInUpdateItemDtos = stockInUpdateItemDtos;
    }
}
