/*
 * Holds the filters and paging of the priority purchase policy list: a single org id and a list of
 * org ids, policy name, creator, a creation date range, page number and size, and tenant. Every
 * field is boxed or a reference, so any filter can be left out as null.
 */
package com.valderex.app.trade.dto.buyPrior;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Filters and page of the priority purchase policy list.
 */
public class BuyPriorListReqDto implements Serializable {

    /**
     * orgId and orgIds are separate, and this class neither merges them nor checks them against
     * each other.
     */
    private Long orgId;
    private List<Long> orgIds;
    private String name;
    private String createPerson;
    /**
     * The creation range is two Dates with no ordering check. It differs from
     * BuyLimitationPageReqDto, whose range fields are statistics dates.
     */
    private Date createDateBegin;
    private Date createDateEnd;
    /**
     * Paging values are Integer, so null can mean a value that was not sent. Zero or negative
     * values pass through unchecked.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(List<Long> orgIds) {
        this.orgIds = orgIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public Date getCreateDateBegin() {
        return createDateBegin;
    }

    public void setCreateDateBegin(Date createDateBegin) {
        this.createDateBegin = createDateBegin;
    }

    public Date getCreateDateEnd() {
        return createDateEnd;
    }

    public void setCreateDateEnd(Date createDateEnd) {
        this.createDateEnd = createDateEnd;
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

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
