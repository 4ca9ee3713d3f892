package com.valderex.app.trade.dto.report.orderPresent;

import java.io.Serializable;

/**
 * One page of the order rewards report, in money or in items.
 */
public class OrderPresentBasePageRespDto implements Serializable {
}
