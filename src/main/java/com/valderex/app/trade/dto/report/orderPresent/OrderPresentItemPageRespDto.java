package com.valderex.app.trade.dto.report.orderPresent;

import java.util.List;

/**
 * One page of the order rewards report in items.
 */
public class OrderPresentItemPageRespDto extends OrderPresentBasePageRespDto {

    /**
     * The records live here, while the base class carries paging alone.
     */
    private List<OrderPresentItemRecordRespDto> list;

    public List<OrderPresentItemRecordRespDto> getList() {
        return list;
    }

    public void setList(List<OrderPresentItemRecordRespDto> list) {
        this.list = list;
    }
}
