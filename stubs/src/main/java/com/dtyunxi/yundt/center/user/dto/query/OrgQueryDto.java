package com.dtyunxi.yundt.center.user.dto.query;

import lombok.Data;

/**
 * Stand-in for the user centre's organisation query.
 */
@Data
public class OrgQueryDto {
    private Long tenantId;
    private String orgCode;
}
