package com.valderex.app.trade.dto.report.orderPresent;

/**
 * One page of the order rewards report in items.
 */
public class OrderPresentItemPageRespDto extends OrderPresentBasePageRespDto {
}
