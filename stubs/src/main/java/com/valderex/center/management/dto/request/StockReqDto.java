package com.valderex.center.management.dto.request;

import lombok.Data;

/**
 * Stand-in for the management centre's stock query by commodity (stock item) and org.
 */
@Data
public class StockReqDto {

    private Long orgId;
    private Long stockItemIdStr;
}
