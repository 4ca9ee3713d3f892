package com.valderex.center.management.eo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the management centre's stock of a commodity (stockItemId) in a dealer's shop.
 */
@Data
public class StockEo {

    private Long id;
    private Long stockItemId;
    private Long shopId;
    private String itemName;
    private BigDecimal itemNum;
}
