package com.valderex.datahub.dto.eas;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * Stand-in for the ERP's credit adjustment of a customer at a company: the amount granted and the
 * dates it is valid between.
 */
@Data
public class CreditAjustDto {

    private String fnumber;
    private String fcompanyid;
    private String fcustomerid;
    private BigDecimal fgrantmoney;
    private Date fstartdate;
    private Date fenddate;
}
