/*
 * codeOrName is one string, unlike ItemPageQueryReqDto, which has separate code and name fields.
 * All four fields are boxed and may be null; nothing here checks or trims them.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;

/**
 * Sku page query: catalog and a fuzzy name or code.
 */
public class ItemSkuPageQueryReqDto implements Serializable {

    private Long catalogId;
    private String codeOrName;
    private Integer pageNum;
    private Integer pageSize;

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public String getCodeOrName() {
        return codeOrName;
    }

    public void setCodeOrName(String codeOrName) {
        this.codeOrName = codeOrName;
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
