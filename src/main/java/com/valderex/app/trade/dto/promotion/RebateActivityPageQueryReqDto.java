/*
 * Request bean for a paged list of rebate policies across several orgs, with separate code and
 * name filters and optional rebate type and status.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;
import java.util.List;

/**
 * Page query of rebate policies: the orgs to look in and the code, name, rebate type and status to
 * match.
 */
public class RebateActivityPageQueryReqDto implements Serializable {

    /**
     * Boxed, so an unset page number or size arrives as null.
     */
    private Integer pageNum;
    private Integer pageSize;
    /**
     * A list of org ids, rather than one orgId as in the fuzzy query. Null and an empty list are
     * different values here, and this class treats neither specially.
     */
    private List<Long> orgIds;
    private String code;
    private String name;
    private Integer rebateType;
    private Integer status;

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

    public Integer getRebateType() {
        return rebateType;
    }

    public void setRebateType(Integer rebateType) {
        this.rebateType = rebateType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
