package com.dtyunxi.huieryun.paycenter.api.trade;

import com.dtyunxi.huieryun.paycenter.dto.trade.PayRequest;
import com.dtyunxi.huieryun.paycenter.dto.trade.PayResponse;

/**
 * Stand-in for the payment centre's service opening trades.
 */
public interface ICreateTradeService {

    PayResponse createPayOrder(PayRequest request);
}
