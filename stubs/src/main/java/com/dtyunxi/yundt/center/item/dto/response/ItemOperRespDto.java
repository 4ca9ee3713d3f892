package com.dtyunxi.yundt.center.item.dto.response;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the item centre's commodity row offered for stock-in.
 */
@Data
public class ItemOperRespDto {

    private Long id;
    private String itemName;
    private String skuName;
    private Long catalogId;
    private String busiUnit;
    private String accountUnit;
    private BigDecimal conversionRate;
    private BigDecimal sellPrice;
    private BigDecimal stockPrice;
    private BigDecimal exchangeIntegral;
    private Integer enableActivity;
    private Long marketActivityId;
}
