package com.valderex.app.trade.dto.report.orderPresent;

import java.io.Serializable;

/**
 * Query of the order rewards report (the report service answers no page yet).
 */
public class OrderPresentPageReqDto implements Serializable {
}
