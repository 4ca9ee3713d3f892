/*
 * Wraps a list of DeliveryAddressDetailRespDto entries with no paging counters; setList stores the
 * given list itself, not a copy.
 */
package com.valderex.app.trade.dto.deliveryAddress;

import java.io.Serializable;
import java.util.List;

/**
 * Delivery addresses.
 */
public class DeliveryAddressQueryRespDto implements Serializable {

    private List<DeliveryAddressDetailRespDto> list;

    public List<DeliveryAddressDetailRespDto> getList() {
        return list;
    }

    public void setList(List<DeliveryAddressDetailRespDto> list) {
        this.list = list;
    }
}
