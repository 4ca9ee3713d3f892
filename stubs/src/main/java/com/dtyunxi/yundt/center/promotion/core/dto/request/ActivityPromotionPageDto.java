package com.dtyunxi.yundt.center.promotion.core.dto.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the promotion centre's promotion list query; orgIds is a comma-joined list.
 */
@Data
public class ActivityPromotionPageDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private String orgIds;
    private String name;
    private String code;
    private Integer status;
    private Integer pageNum;
    private Integer pageSize;
}
