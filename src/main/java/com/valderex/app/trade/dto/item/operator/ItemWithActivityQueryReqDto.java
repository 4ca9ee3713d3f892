/*
 * Query holder that only stores its fields and applies none of them. Every field is a wrapper
 * type, so an omitted field is null rather than zero or empty.
 */
package com.valderex.app.trade.dto.item.operator;

import java.io.Serializable;

/**
 * Query of a supplier's skus priced for a customer, with the activities the customer may join.
 */
public class ItemWithActivityQueryReqDto implements Serializable {

    private Long supplierId;
    private Long customerId;
    private String deliveryPointId;
    private String itemName;
    private Long catalogId;
    /**
     * memberLevel and memberType are Longs while logisticsType is an Integer. Calling
     * setMemberLevel needs a long argument such as 3L, because an int literal is not autoboxed to
     * Long.
     */
    private Long memberLevel;
    private Long memberType;
    private Integer logisticsType;
    /**
     * Paging values are stored as given, with no defaults or bounds. A null or zero pageNum or
     * pageSize reaches the reader unchanged, so the reader must supply its own fallback.
     */
    private Integer pageNum;
    private Integer pageSize;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getDeliveryPointId() {
        return deliveryPointId;
    }

    public void setDeliveryPointId(String deliveryPointId) {
        this.deliveryPointId = deliveryPointId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public Long getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(Long memberLevel) {
        this.memberLevel = memberLevel;
    }

    public Long getMemberType() {
        return memberType;
    }

    public void setMemberType(Long memberType) {
        this.memberType = memberType;
    }

    public Integer getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(Integer logisticsType) {
        this.logisticsType = logisticsType;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
