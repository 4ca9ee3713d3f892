/*
 * Holds the filters and paging of a purchase limit policy list query: a single org id and a list
 * of org ids, a statistics date range, creator and policy name text, page number and size, and
 * tenant. Every field is boxed or a reference, so any filter can be left null, and this class
 * applies no defaults.
 */
package com.valderex.app.trade.dto.buyLimitation;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Filters and page of the purchase limit policy list.
 */
public class BuyLimitationPageReqDto implements Serializable {

    /**
     * orgId and orgIds are kept apart. Nothing here merges the single id into the list or checks
     * that the two agree.
     */
    private Long orgId;
    private List<Long> orgIds;
    /**
     * The range is two Date values with no ordering check here.
     */
    private Date statisticsBeginDate;
    private Date statisticsEndDate;
    private String createPerson;
    private String policyName;
    /**
     * pageNum and pageSize are Integer, so null can stand for a value that was not sent. Zero or
     * negative values are not rejected here.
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

    public Date getStatisticsBeginDate() {
        return statisticsBeginDate;
    }

    public void setStatisticsBeginDate(Date statisticsBeginDate) {
        this.statisticsBeginDate = statisticsBeginDate;
    }

    public Date getStatisticsEndDate() {
        return statisticsEndDate;
    }

    public void setStatisticsEndDate(Date statisticsEndDate) {
        this.statisticsEndDate = statisticsEndDate;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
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
