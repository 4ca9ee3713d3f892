package com.valderex.datahub.dto.eas;

import lombok.Data;

/**
 * Stand-in for the ERP's warehouse record: the warehouse, its storage org (pick-up point) and
 * company.
 */
@Data
public class WareHouseInfoDto {

    private String fid;
    private String fname_l2;
    private String fstorageorgid;
    private String storageorgname;
    private String fcompanyid;
}
