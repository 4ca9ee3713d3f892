package com.dtyunxi.yundt.center.trade.eo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * Stand-in for the trade centre's order record. Status: -1 draft, 1 awaiting audit, 2 audit
 * rejected, 25 awaiting payment, 4 awaiting delivery (audited or paid), 5 delivered, 6 received,
 * 0 cancelled.
 */
@Data
public class TrOrderEo implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private String orderNo;
    private Date orderTime;
    private Date createTime;
    private Integer status;
    private Integer transactionType;
    private Integer operateType;
    private Integer deliveryType;
    private Integer orderItemType;
    private String sourceChannel;
    private Long sellerId;
    private String sellerName;
    private Long memberId;
    private String memberUsername;
    private Long customerId;
    private String customerUsername;
    private Long shopId;
    private BigDecimal totalAmount;
    private BigDecimal payAmount;
    private BigDecimal itemAmount;
    private BigDecimal activityDiscountAmount;
    private BigDecimal totalItemNum;
    private Integer payType;
    private String payMethod;
    private Date payTime;
    private String deliveryPoint;
    private String deliveryPointName;
    private String remark;
    private String sellerRemark;
    private String abortRemark;
    private String cancelType;
    private String cancelDesc;
    private Integer allRefund;
    private String thirdPartyBusiId;
    private String def2;
    private String def3;
}
