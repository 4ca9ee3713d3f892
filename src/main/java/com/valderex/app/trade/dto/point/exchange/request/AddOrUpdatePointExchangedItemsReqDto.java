package com.valderex.app.trade.dto.point.exchange.request;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item exchanged for points: how many and the points each and in all.
 */
public class AddOrUpdatePointExchangedItemsReqDto implements Serializable {

    private Long id;
    private Long skuId;
    private BigDecimal exchangedNum;
    private BigDecimal exchangeIntegral;
    private BigDecimal integralSum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public BigDecimal getExchangedNum() {
        return exchangedNum;
    }

    public void setExchangedNum(BigDecimal exchangedNum) {
        this.exchangedNum = exchangedNum;
    }

    public BigDecimal getExchangeIntegral() {
        return exchangeIntegral;
    }

    public void setExchangeIntegral(BigDecimal exchangeIntegral) {
        this.exchangeIntegral = exchangeIntegral;
    }

    public BigDecimal getIntegralSum() {
        return integralSum;
    }

    public void setIntegralSum(BigDecimal integralSum) {
        this.integralSum = integralSum;
    }
}
