/*
 * Returns one stock count: header fields give the count's id, its org and shop, the person who
 * counted and when, plus a remark, while the paging fields describe the page held in list. The
 * same type is also the row type of InventoryCheckRespDto's list. No field is computed here; every
 * value is stored exactly as its setter receives it.
 */
package com.valderex.app.trade.dto.inventory;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A stock count's header (who counted and when) with a page of its lines.
 */
public class InventoryCheckDetailRespDto implements Serializable {

    private Long id;
    private Long orgId;
    private Long shopId;
    private String operPerson;
    /**
     * operTime is a mutable java.util.Date, and the getter returns the stored instance itself, so
     * changing the returned Date changes this object too.
     */
    private Date operTime;
    private String remark;
    /**
     * pageNum, pages, pageSize and total are stored independently; nothing here derives pages from
     * total and pageSize, so whoever fills them keeps them consistent.
     */
    private Integer pageNum;
    private Integer pages;
    private Integer pageSize;
    private Long total;
    /**
     * list holds the page's rows as InventoryCheckDetailBaseRespDto; the setter keeps the caller's
     * list reference, not a copy.
     */
    private List<InventoryCheckDetailBaseRespDto> list;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getOperPerson() {
        return operPerson;
    }

    public void setOperPerson(String operPerson) {
        this.operPerson = operPerson;
    }

    public Date getOperTime() {
        return operTime;
    }

    public void setOperTime(Date operTime) {
        this.operTime = operTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<InventoryCheckDetailBaseRespDto> getList() {
        return list;
    }

    public void setList(List<InventoryCheckDetailBaseRespDto> list) {
        this.list = list;
    }
}
