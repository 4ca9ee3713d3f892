package com.valderex.app.trade.dto.order;

import com.valderex.dto.BasePageResDto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A page of orders with the sum of the amounts of the orders found.
 */
public class OrderBasePageResDto<T> extends BasePageResDto<T> implements Serializable {

    /**
     * Set apart from the page rows; nothing here sums them, so it stays null unless set.
     */
    private BigDecimal sumAmount;

    public BigDecimal getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(BigDecimal sumAmount) {
        this.sumAmount = sumAmount;
    }
}
