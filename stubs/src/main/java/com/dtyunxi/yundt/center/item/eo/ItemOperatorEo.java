package com.dtyunxi.yundt.center.item.eo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the item centre's commodity (item operator) of a dealer: skuId 0 marks the dealer's own commodity, a sku id one bought from a supplier's price policy; purchaseSort and sellSort place it in the two custom sorts.
 */
@Data
public class ItemOperatorEo {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private Long customerId;
    private Long itemId;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuName;
    private Long catalogId;
    private String busiUnit;
    private String accountUnit;
    private BigDecimal conversionRate;
    private BigDecimal sellPrice;
    private BigDecimal stockPrice;
    private BigDecimal exchangeIntegral;
    private Integer isSell;
    private Integer isBuy;
    private Integer isExchange;
    private Integer status;
    private Integer enableActivity;
    private Long marketActivityId;
    private Long policyActivityId;
    private String thirdPartyBusiId;
    private Integer purchaseSort;
    private Integer sellSort;
    private String createPerson;
    private Date createTime;
    private String updatePerson;
    private Date updateTime;
}
