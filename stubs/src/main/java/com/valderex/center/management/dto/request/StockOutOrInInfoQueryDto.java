package com.valderex.center.management.dto.request;

import lombok.Data;

/**
 * Stand-in for the management centre's page query over stock bill lines (posted bills by default).
 */
@Data
public class StockOutOrInInfoQueryDto {

    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private Long shopId;
    private Integer type;
    private Integer status;
    private String outOrInNo;
    private String associateNo;
    private String itemName;
    private Long itemOperatorId;
    private String operator;
    private String startTime;
    private String endTime;
}
