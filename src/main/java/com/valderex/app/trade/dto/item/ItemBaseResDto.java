/*
 * Flattens an item into a single row of scalar fields: unlike ItemDetailResDto it has no property,
 * sku or media lists, with orgName and picUrl given directly instead.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;

/**
 * One row of the item page: the item, its org's name, its main picture and whether a policy activity quotes it (1) or not (0).
 */
public class ItemBaseResDto implements Serializable {

    private Long id;
    private String code;
    private String name;
    private String alias;
    private Long orgId;
    /**
     * orgName sits beside orgId as a separate value; the two are stored independently and nothing
     * in this class ties one to the other.
     */
    private String orgName;
    private Long catalogId;
    private Integer status;
    /**
     * picUrl is one URL, not an ItemMediaResDto, so the row carries no picture id or sort.
     */
    private String picUrl;
    /**
     * quote is a boxed Integer, so besides its two values it may also be null when unset.
     */
    private Integer quote;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Integer getQuote() {
        return quote;
    }

    public void setQuote(Integer quote) {
        this.quote = quote;
    }
}
