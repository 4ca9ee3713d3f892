package com.dtyunxi.yundt.center.trade.dto.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * Stand-in for the trade centre's after-sale order record. Status: -1 draft, 0 awaiting audit,
 * 2 approved, another audit status rejected, 4 cancelled.
 */
@Data
public class TrAfterSaleOrderDto implements Serializable {

    private Long id;
    private Long tenantId;
    private String afterSaleOrderNo;
    private Long orderId;
    private String orderNo;
    private Long sellerId;
    private Long buyerId;
    private Long shopId;
    private Integer type;
    private Integer status;
    private String reason;
    private String remark;
    private BigDecimal refundAmount;
    private BigDecimal returnTotalNum;
    private String contactName;
    private String contactPhone;
    private Long auditorId;
    private String auditRemark;
    private Date auditTime;
    private Date createTime;
}
