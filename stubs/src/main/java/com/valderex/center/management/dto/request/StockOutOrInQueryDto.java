package com.valderex.center.management.dto.request;

import lombok.Data;

/**
 * Stand-in for the management centre's stock bill page query (headers only). Times are
 * "yyyy-MM-dd[ HH:mm:ss]"; busiTypeStr is a comma list of business types.
 */
@Data
public class StockOutOrInQueryDto {

    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private Long orgId;
    private Long shopId;
    private String outOrInNo;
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
