package com.valderex.datahub.dto.eas;

import lombok.Data;

/**
 * Stand-in for an entry of the ERP's receive bill: amount, unverified amount, actual amount and
 * rebate.
 */
@Data
public class ReceivingBillEntryDto {

    private Double famount;
    private Double funvcamount;
    private Double factualamt;
    private Double frebate;
}
