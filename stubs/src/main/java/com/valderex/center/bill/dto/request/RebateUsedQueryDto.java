package com.valderex.center.bill.dto.request;

import lombok.Data;

/**
 * Stand-in for the bill centre's page query over rebate usage records.
 */
@Data
public class RebateUsedQueryDto {

    private Integer pageNum;
    private Integer pageSize;
    private String rebateCode;
    private String rebateName;
    private String customerName;
}
