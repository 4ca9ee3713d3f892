package com.valderex.datahub.dto.vTradEx;

import lombok.Data;

/**
 * Stand-in for an order line of the vTradEx order system's creation request.
 */
@Data
public class OrderItemDto {

    private String detailId;
    private String itemFid;
    private String itemId;
    private String expectedQuantity;
    private String packageUnit;
}
