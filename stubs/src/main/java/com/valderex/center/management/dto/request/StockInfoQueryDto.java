package com.valderex.center.management.dto.request;

import lombok.Data;

/**
 * Stand-in for the management centre's stock bill page query with lines; noOrName matches a bill
 * number or an item name.
 */
@Data
public class StockInfoQueryDto {

    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private Long orgId;
    private Long shopId;
    private String noOrName;
    private String customerName;
    private Integer type;
    private Integer busiType;
    private String busiTypeStr;
    private Integer status;
    private Integer isOutOrIn;
    private Integer isReturn;
    private String startTime;
    private String endTime;
}
