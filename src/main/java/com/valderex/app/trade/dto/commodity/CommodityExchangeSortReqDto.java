/*
 * Names the two commodity-and-sort pairs whose positions trade places, plus the sort they belong
 * to. No code here checks that the two pairs differ or that either is non-null.
 */
package com.valderex.app.trade.dto.commodity;

import java.io.Serializable;

/**
 * Two sorted commodities whose sort numbers are swapped in the purchase (1) or sell sort.
 */
public class CommodityExchangeSortReqDto implements Serializable {

    /**
     * Each pair holds an id and its current sort number.
     */
    private CommodityOperSortDto commodityOperSortDto1;
    private CommodityOperSortDto commodityOperSortDto2;
    /**
     * sortType and setType are Integers stored as given; setType has no meaning fixed in this
     * class.
     */
    private Integer sortType;
    private Integer setType;

    public CommodityOperSortDto getCommodityOperSortDto1() {
        return commodityOperSortDto1;
    }

    public void setCommodityOperSortDto1(CommodityOperSortDto commodityOperSortDto1) {
        this.commodityOperSortDto1 = commodityOperSortDto1;
    }

    public CommodityOperSortDto getCommodityOperSortDto2() {
        return commodityOperSortDto2;
    }

    public void setCommodityOperSortDto2(CommodityOperSortDto commodityOperSortDto2) {
        this.commodityOperSortDto2 = commodityOperSortDto2;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public Integer getSetType() {
        return setType;
    }

    public void setSetType(Integer setType) {
        this.setType = setType;
    }
}
