package com.valderex.app.trade.dto.report.discount;

import java.io.Serializable;

/**
 * One page of the discount report.
 */
public class DiscountDetailPageRespDto implements Serializable {
}
