package com.dtyunxi.yundt.center.promotion.core.dto.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the promotion centre's page query of rebate policies (activity type 2) by name or
 * code (codeOrName matches either by containment) and rebate type, or by id; empty fields do not
 * filter.
 */
@Data
public class ActivityCustomerDto implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private String name;
    private String code;
    private String codeOrName;
    private Integer rebateType;
    private Integer status;
    private Integer pageNum;
    private Integer pageSize;
}
