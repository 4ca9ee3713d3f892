package com.valderex.center.management.dto.request;

import lombok.Data;

/**
 * Stand-in for the management centre's query of the bills that reverse audits made from one bill.
 */
@Data
public class StockOutOrInSelectDto {

    private Long backAuditId;
}
