package com.dtyunxi.huieryun.paycenter.impl;

import com.dtyunxi.huieryun.paycenter.api.query.IQueryTradeService;
import com.dtyunxi.huieryun.paycenter.dto.query.PayOrderQueryRequest;
import com.dtyunxi.huieryun.paycenter.dto.query.PayOrderQueryResponse;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the payment centre's trade query: answers a stored trade of the store with its
 * status and amount.
 */
@Component
public class QueryTradeServiceImpl implements IQueryTradeService {

    private final PayCenterStore store;

    public QueryTradeServiceImpl(PayCenterStore store) {
        this.store = store;
    }

    @Override
    public PayOrderQueryResponse queryPayOrder(PayOrderQueryRequest request) {
        PayOrderQueryResponse response = new PayOrderQueryResponse();
        PayCenterStore.Trade trade = request.getTradeId() == null ? null : store.trades.get(request.getTradeId());
        if (trade == null || (request.getStoreId() != null && !request.getStoreId().equals(trade.getStoreId()))) {
            response.setResult("FAIL");
            response.setFailMsg("trade " + request.getTradeId() + " not found");
            return response;
        }
        response.setResult("SUCCESS");
        response.setTradeId(trade.getTradeId());
        response.setStoreOrderId(trade.getStoreOrderId());
        response.setOrderStatus(trade.getStatus());
        response.setOrderAmt(trade.getOrderAmt().toPlainString());
        return response;
    }
}
