package com.dtyunxi.yundt.center.promotion.core.dto.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the promotion centre's marketing activity list query (isEffective 3: effective and not yet past its end).
 */
@Data
public class ActivityMarketPageDto implements Serializable {

    private Long tenantId;
    private String name;
    private String createPerson;
    private String startTime;
    private String endTime;
    private Integer status;
    private Integer isEffective;
    private Integer pageNum;
    private Integer pageSize;
}
