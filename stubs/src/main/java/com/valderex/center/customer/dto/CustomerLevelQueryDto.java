package com.valderex.center.customer.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the customer centre's customer level page query (empty fields do not filter; code and name match in part).
 */
@Data
public class CustomerLevelQueryDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private Long orgId;
    private String levelCode;
    private String levelName;
    private Integer status;
}
