package com.valderex.datahub.dto.eas;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Stand-in for the ERP's credit figures of a customer at a company: money balance, credit limit,
 * amount held by orders and the amount still usable.
 */
@Data
public class CreditInfoDto {

    private String fcompanyid;
    private String fcustomerid;
    private BigDecimal recBalance;
    private BigDecimal creditLimit;
    private BigDecimal orderIsUsed;
    private BigDecimal useAmount;
}
