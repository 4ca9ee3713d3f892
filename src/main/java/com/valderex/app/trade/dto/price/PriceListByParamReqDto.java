/*
 * Carries a paged search for one org's price policies, filtered by code and name, together with
 * the ids of policies already picked. It only stores these values.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;
import java.util.List;

/**
 * Page query of the enabled, effective price policies of an org, with the policies already chosen
 * (their SKUs may not repeat).
 */
public class PriceListByParamReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Long orgId;
    private String code;
    private String name;
    /**
     * Ids of the policies already chosen. The list may be null or empty when none are chosen, and
     * duplicates stay as sent, because a List does not drop them.
     */
    private List<Long> priceIdList;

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

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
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

    public List<Long> getPriceIdList() {
        return priceIdList;
    }

    public void setPriceIdList(List<Long> priceIdList) {
        this.priceIdList = priceIdList;
    }
}
