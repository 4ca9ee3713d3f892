package com.valderex.center.bill.eo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the bill centre's item line of a delivery bill.
 */
@Data
public class BillItemEo {

    private Long itemId;
    private Long skuId;
    private String skuCode;
    private String skuName;
    private BigDecimal skuNum;
    private BigDecimal skuSinglePrice;
    private BigDecimal skuTotalMoney;
    private String itemSkuImage;
    private BigDecimal skuStock;
    private BigDecimal businessNum;
    private BigDecimal checkNum;
    private String businessUnit;
    private String checkUnit;
}
