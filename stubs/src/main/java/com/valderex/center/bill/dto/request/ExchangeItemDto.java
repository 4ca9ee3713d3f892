package com.valderex.center.bill.dto.request;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stand-in for the bill centre's line of a points exchange: the commodity (itemId) and sku, how
 * many, the points each needs and in all.
 */
@Data
public class ExchangeItemDto implements Serializable {

    private Long itemId;
    private Long skuId;
    private String skuCode;
    private String skuName;
    private Integer skuNum;
    private Integer exchangePoint;
    private BigDecimal pointsSummary;
    private BigDecimal sellPrice;
    private String busiUnit;
}
