package com.valderex.app.trade.dto.report.orderPresent;

import java.util.List;

/**
 * One page of the order rewards report in money.
 */
public class OrderPresentMoneyPageRespDto extends OrderPresentBasePageRespDto {

    /**
     * Paging fields are inherited; this class adds only the money rows, null until set.
     */
    private List<OrderPresentMoneyRecordRespDto> list;

    public List<OrderPresentMoneyRecordRespDto> getList() {
        return list;
    }

    public void setList(List<OrderPresentMoneyRecordRespDto> list) {
        this.list = list;
    }
}
