/*
 * Returns a page of stock counts: each entry of list is an InventoryCheckDetailRespDto, and
 * pageNum, pages, pageSize and total describe where that page sits in the whole result.
 */
package com.valderex.app.trade.dto.inventory;

import java.io.Serializable;
import java.util.List;

/**
 * A page of stock counts.
 */
public class InventoryCheckRespDto implements Serializable {

    private Integer pageNum;
    private Integer pages;
    private Integer pageSize;
    private Long total;
    /**
     * The setter stores the given list reference, so later changes to the caller's list show
     * through getList.
     */
    private List<InventoryCheckDetailRespDto> list;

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

    public List<InventoryCheckDetailRespDto> getList() {
        return list;
    }

    public void setList(List<InventoryCheckDetailRespDto> list) {
        this.list = list;
    }
}
