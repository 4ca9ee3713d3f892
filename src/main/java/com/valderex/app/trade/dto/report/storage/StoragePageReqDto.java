/*
 * Holds the paging values and filters a caller sends for a page of the stock report. Every field
 * is boxed or a String, so any filter not given stays null.
 */
package com.valderex.app.trade.dto.report.storage;

import java.io.Serializable;

/**
 * Query of the stock report: item and catalog names, shop, org and tenant.
 */
public class StoragePageReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    /**
     * Item and catalog names are plain text held as given, with no trimming.
     */
    private String itemName;
    private String catalogName;
    private Long shopId;
    /**
     * Org and tenant are independent ids, and setting one neither fills nor checks the other;
     * unlike the in/out query, this one has an org filter.
     */
    private Long orgId;
    private Long tenantId;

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

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
