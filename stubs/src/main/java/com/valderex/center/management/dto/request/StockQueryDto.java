package com.valderex.center.management.dto.request;

import lombok.Data;

/**
 * Stand-in for the management centre's stock page query.
 */
@Data
public class StockQueryDto {

    private Integer pageNum;
    private Integer pageSize;
    private String itemName;
    private String catalogName;
    private Long shopId;
    private Long orgId;
    private Long tenantId;
}
