package com.dtyunxi.yundt.center.trade.dto.request;

import com.dtyunxi.yundt.center.trade.dto.request.base.TradeOperationReqDto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the trade centre's request recording an order's payment (isPayError 1 means
 * paid).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TradePayAfterReqDto extends TradeOperationReqDto {

    private Integer isPayError;
    private Date payTime;
    private BigDecimal payAmount;
    private Integer payType;
    private String payMethod;
}
