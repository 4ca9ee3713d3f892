package com.dtyunxi.huieryun.paycenter.impl;

import com.dtyunxi.huieryun.paycenter.api.trade.ICreateTradeService;
import com.dtyunxi.huieryun.paycenter.dto.trade.PayRequest;
import com.dtyunxi.huieryun.paycenter.dto.trade.PayResponse;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the payment centre's trade opening: records an unpaid trade for the store's order
 * and answers where to pay it; refuses a request without store, app, order, pay type or a
 * positive amount.
 */
@Component
public class CreateTradeServiceImpl implements ICreateTradeService {

    private final PayCenterStore store;

    public CreateTradeServiceImpl(PayCenterStore store) {
        this.store = store;
    }

    @Override
    public PayResponse createPayOrder(PayRequest request) {
        PayResponse response = new PayResponse();
        if (blank(request.getStoreId()) || blank(request.getAppId()) || blank(request.getStoreOrderId())
                || blank(request.getPayTypeId()) || request.getOrderAmt() == null
                || request.getOrderAmt().compareTo(BigDecimal.ZERO) <= 0) {
            response.setResult("FAIL");
            response.setFailMsg("store, app, order, pay type and a positive amount are required");
            return response;
        }
        PayCenterStore.Trade trade = new PayCenterStore.Trade();
        trade.setTradeId(store.nextTradeId());
        trade.setStoreId(request.getStoreId());
        trade.setAppId(request.getAppId());
        trade.setStoreOrderId(request.getStoreOrderId());
        trade.setPayTypeId(request.getPayTypeId());
        trade.setOrderAmt(request.getOrderAmt());
        trade.setUserId(request.getUserId());
        trade.setStatus(PayCenterStore.UNPAID);
        trade.setCreateTime(new Date());
        store.trades.put(trade.getTradeId(), trade);

        String payLink = "paycenter:pay?tradeId=" + trade.getTradeId() + "&orderAmt=" + trade.getOrderAmt().toPlainString();
        Map<String, Object> data = new HashMap<>();
        data.put("tradeId", trade.getTradeId());
        data.put("target", payLink);
        data.put("payInfo", payLink);
        response.setResult("SUCCESS");
        response.setTradeId(trade.getTradeId());
        response.setData(data);
        return response;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
