package com.valderex.center.management.dto.request;

import lombok.Data;

/**
 * Stand-in for the management centre's stock count page query: org, shop and counting time (text).
 */
@Data
public class InventoryQueryDto {

    private Long orgId;
    private Long shopId;
    private String startTime;
    private String endTime;
    private Integer pageNum;
    private Integer pageSize;
}
