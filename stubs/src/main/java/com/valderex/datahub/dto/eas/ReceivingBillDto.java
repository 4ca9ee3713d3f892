package com.valderex.datahub.dto.eas;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the ERP's receive bill: number, company, payer and its entries.
 */
@Data
public class ReceivingBillDto {

    private String fnumber;
    private String fcompanyid;
    private String fcontrolunitid;
    private Long orgId;
    private String fdescription;
    private String fpayerid;
    private List<ReceivingBillEntryDto> receivingBillEntryDtoList;
}
