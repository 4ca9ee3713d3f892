/*
 * Holds a page of customer entity records with its paging data: the page number and size, the page
 * count and the total count.
 */
package com.valderex.app.trade.dto.customer;

import com.valderex.center.customer.eo.CustomerTradeEo;

import java.io.Serializable;
import java.util.List;

/**
 * A page of customer records.
 */
public class CustomerTradeListRespDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Integer pages;
    private Long total;
    /**
     * The elements are the entity type itself, so Java serialization of this page requires
     * CustomerTradeEo to be serializable as well. The list is returned by reference.
     */
    private List<CustomerTradeEo> list;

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

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<CustomerTradeEo> getList() {
        return list;
    }

    public void setList(List<CustomerTradeEo> list) {
        this.list = list;
    }
}
