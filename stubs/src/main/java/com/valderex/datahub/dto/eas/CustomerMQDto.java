package com.valderex.datahub.dto.eas;

import lombok.Data;

/**
 * Stand-in for the ERP's customer record as the customer sync message carries it.
 */
@Data
public class CustomerMQDto {

    private String fid;
    private String fnumber;
    private String fname_l2;
    private String fsimplename;
    private String ftxregisterno;
    private String fbrowsegroupid;
    private String fcustomergroupid;
}
