/*
 * Applies one sortType to a whole list of commodity-and-position pairs, so every pair in the list
 * goes into the same sort.
 */
package com.valderex.app.trade.dto.commodity;

import java.io.Serializable;
import java.util.List;

/**
 * Commodities to add to the purchase (1) or sell sort.
 */
public class CommodityOperSortReqDto implements Serializable {

    private Integer sortType;
    /**
     * The setter keeps the caller's list; an empty or null list is stored as given.
     */
    private List<CommodityOperSortDto> commodityOperSortDtos;

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public List<CommodityOperSortDto> getCommodityOperSortDtos() {
        return commodityOperSortDtos;
    }

    public void setCommodityOperSortDtos(List<CommodityOperSortDto> commodityOperSortDtos) {
        this.commodityOperSortDtos = commodityOperSortDtos;
    }
}
