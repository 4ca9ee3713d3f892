package com.valderex.app.trade.dto.report.discount;

import java.io.Serializable;

/**
 * Query of the discount report (the report service answers no page yet).
 */
public class DiscountDetailPageReqDto implements Serializable {
}
