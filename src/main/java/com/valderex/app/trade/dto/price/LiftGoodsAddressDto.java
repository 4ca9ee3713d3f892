/*
 * Pairs one pick-up point's id and address with the StockDto entries listed under it. Ids are
 * Strings, and the list is held by reference, not copied.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;
import java.util.List;

/**
 * A pick-up point with its warehouses.
 */
public class LiftGoodsAddressDto implements Serializable {

    private String liftId;
    private String liftAddress;
    /**
     * May be null or empty, since nothing here sets a default list.
     */
    private List<StockDto> stockDtoList;

    public String getLiftId() {
        return liftId;
    }

    public void setLiftId(String liftId) {
        this.liftId = liftId;
    }

    public String getLiftAddress() {
        return liftAddress;
    }

    public void setLiftAddress(String liftAddress) {
        this.liftAddress = liftAddress;
    }

    public List<StockDto> getStockDtoList() {
        return stockDtoList;
    }

    public void setStockDtoList(List<StockDto> stockDtoList) {
        this.stockDtoList = stockDtoList;
    }
}
