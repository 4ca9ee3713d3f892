package com.valderex.center.management.dto.request;

import lombok.Data;

/**
 * Stand-in for the management centre's stock query by commodity.
 */
@Data
public class StockReqDto {

    private Long stockItemIdStr;
}
