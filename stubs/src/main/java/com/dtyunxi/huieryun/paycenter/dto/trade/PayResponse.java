package com.dtyunxi.huieryun.paycenter.dto.trade;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

/**
 * Stand-in for the payment centre's answer to a pay request: result ("SUCCESS" or "FAIL" with
 * failMsg), the trade id and the data the payer needs ("target" a pay page, "payInfo" a pay code).
 */
@Data
public class PayResponse implements Serializable {

    private String result;
    private String failMsg;
    private String tradeId;
    private Map<String, Object> data;
}
