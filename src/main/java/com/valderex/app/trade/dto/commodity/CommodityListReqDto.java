/*
 * Filters one tenant's commodities by name, catalog and status and asks for one page by number and
 * size. All fields are boxed, so any filter or paging value may arrive as null and is stored
 * unchanged; no default page or size is applied here.
 */
package com.valderex.app.trade.dto.commodity;

import java.io.Serializable;

/**
 * Commodity page query.
 */
public class CommodityListReqDto implements Serializable {

    private Long tenantId;
    private String itemName;
    private Long catalogId;
    private Integer status;
    /**
     * pageNum and pageSize are taken as given, with no check that they are positive.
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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
