package com.dtyunxi.huieryun.paycenter.api.query;

import com.dtyunxi.huieryun.paycenter.dto.query.PayOrderQueryRequest;
import com.dtyunxi.huieryun.paycenter.dto.query.PayOrderQueryResponse;

/**
 * Stand-in for the payment centre's trade query service.
 */
public interface IQueryTradeService {

    PayOrderQueryResponse queryPayOrder(PayOrderQueryRequest request);
}
