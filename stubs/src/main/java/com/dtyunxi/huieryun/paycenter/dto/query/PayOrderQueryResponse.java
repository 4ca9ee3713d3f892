package com.dtyunxi.huieryun.paycenter.dto.query;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the payment centre's trade query answer (orderStatus "S" paid, "P" unpaid).
 */
@Data
public class PayOrderQueryResponse implements Serializable {

    private String result;
    private String failMsg;
    private String tradeId;
    private String storeOrderId;
    private String orderStatus;
    private String orderAmt;
}
