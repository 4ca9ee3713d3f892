package com.valderex.app.trade.dto.report.orderPresent;

/**
 * One page of the order rewards report in money.
 */
public class OrderPresentMoneyPageRespDto extends OrderPresentBasePageRespDto {
}
