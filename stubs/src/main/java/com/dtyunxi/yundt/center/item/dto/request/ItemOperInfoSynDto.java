package com.dtyunxi.yundt.center.item.dto.request;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the item centre's commodity line built for a dealer from a price policy's sku.
 */
@Data
public class ItemOperInfoSynDto {

    private Long tenantId;
    private Long orgId;
    private Long customerId;
    private Long policyActivityId;
    private Long itemId;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuName;
    private Long catalogId;
    private String busiUnit;
    private String thirdPartyBusiId;
    private BigDecimal stockPrice;
    private Integer isBuy;
}
