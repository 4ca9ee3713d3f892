package com.valderex.app.trade.dto.report.sale;

import java.io.Serializable;

/**
 * Query of the sales report (the report service answers no page yet).
 */
public class SalePageReqDto implements Serializable {
}
