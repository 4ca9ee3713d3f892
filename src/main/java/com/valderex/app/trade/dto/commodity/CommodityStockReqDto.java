package com.valderex.app.trade.dto.commodity;

import java.io.Serializable;

/**
 * Query of the enabled commodities to choose for stock-in.
 */
public class CommodityStockReqDto implements Serializable {

    /**
     * tenantId scopes the query; it is boxed and may be null.
     */
    private Long tenantId;
    private String itemName;
    /**
     * The catalog filter is optional and may be null.
     */
    private Long catalogId;
    /**
     * The paging values are not checked here; null, zero or negative values pass through as given.
     */
    private Integer pageNum;
    private Integer pageSize;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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
