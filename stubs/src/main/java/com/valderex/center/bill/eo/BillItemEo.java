package com.valderex.center.bill.eo;

import com.dtyunxi.eo.BaseEo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * Stand-in for the bill centre's item line of a delivery bill or a points exchange.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BillItemEo extends BaseEo {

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
