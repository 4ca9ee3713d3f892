package com.valderex.app.trade.dto.report.sale;

import java.io.Serializable;

/**
 * One page of the sales report.
 */
public class SalePageRespDto implements Serializable {
}
