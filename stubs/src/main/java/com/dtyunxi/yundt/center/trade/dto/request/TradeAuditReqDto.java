package com.dtyunxi.yundt.center.trade.dto.request;

import com.dtyunxi.yundt.center.trade.dto.request.base.TradeOperationReqDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the trade centre's order audit request (state 1 passes, 0 rejects; a pass records
 * the order's ERP id).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TradeAuditReqDto extends TradeOperationReqDto {

    private Integer state;
    private String thirdPartyBusiId;
    private String abortRemark;
}
