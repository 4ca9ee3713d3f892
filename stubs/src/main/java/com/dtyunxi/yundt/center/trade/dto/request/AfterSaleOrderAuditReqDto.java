package com.dtyunxi.yundt.center.trade.dto.request;

import com.dtyunxi.yundt.center.trade.eo.TrAfterSaleOrderMediaEo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Stand-in for the trade centre's after-sale order audit request (status 2 approves, another
 * status rejects; media are added to the order's).
 */
@Data
public class AfterSaleOrderAuditReqDto implements Serializable {

    private Long afterSaleOrderId;
    private Integer status;
    private String auditRemark;
    private List<TrAfterSaleOrderMediaEo> mediaEos;
}
