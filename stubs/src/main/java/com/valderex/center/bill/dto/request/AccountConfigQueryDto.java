package com.valderex.center.bill.dto.request;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the bill centre's account config page query (empty fields do not filter).
 */
@Data
public class AccountConfigQueryDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Long businessOrgId;
    private Long businessTenantId;
}
