package com.valderex.app.trade.dto.report.customerBalance;

import java.io.Serializable;

/**
 * One page of the customer balance report.
 */
public class CustomerBalancePageRespDto implements Serializable {
}
