/*
 * Holds one page of PriceDto rows with page number, size, page count and total. These are stored
 * as given, not derived from the list.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;
import java.util.List;

/**
 * A page of price policies.
 */
public class PriceListRespDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Integer pages;
    /**
     * Primitive long, so an unset total reads as 0, not as null like the Long totals of the other
     * page DTOs.
     */
    private long total;
    /**
     * Named priceDtoList rather than list as in the other page DTOs.
     */
    private List<PriceDto> priceDtoList;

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

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<PriceDto> getPriceDtoList() {
        return priceDtoList;
    }

    public void setPriceDtoList(List<PriceDto> priceDtoList) {
        this.priceDtoList = priceDtoList;
    }
}
