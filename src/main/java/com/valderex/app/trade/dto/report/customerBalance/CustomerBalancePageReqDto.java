package com.valderex.app.trade.dto.report.customerBalance;

import java.io.Serializable;

/**
 * Query of the customer balance report (the report service answers no page yet).
 */
public class CustomerBalancePageReqDto implements Serializable {
}
