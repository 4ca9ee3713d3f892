/*
 * Carries a paged search for price policies across a list of orgs, with optional code, name,
 * status and effectiveness filters. Every filter is boxed or a reference, so any filter left out
 * arrives as null.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;
import java.util.List;

/**
 * Page query of price policies: the orgs to look in and the code, name, status and validity to
 * match.
 */
public class PriceListReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    /**
     * A list of org ids, unlike the single orgId of PriceListByParamReqDto.
     */
    private List<Long> orgIds;
    private String code;
    private String name;
    /**
     * status and isEffective share their names and Integer type with fields in PriceDto, and their
     * values are not defined here.
     */
    private Integer status;
    private Integer isEffective;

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

    public List<Long> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(List<Long> orgIds) {
        this.orgIds = orgIds;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(Integer isEffective) {
        this.isEffective = isEffective;
    }
}
