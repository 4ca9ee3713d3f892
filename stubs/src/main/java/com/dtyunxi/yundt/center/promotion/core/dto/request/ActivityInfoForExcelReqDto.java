package com.dtyunxi.yundt.center.promotion.core.dto.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the promotion centre's query of price policy rows to export: orgs (comma-joined
 * ids); empty fields do not filter, name and code match by containment.
 */
@Data
public class ActivityInfoForExcelReqDto implements Serializable {

    private String orgIds;
    private String code;
    private String name;
    private Integer isEffective;
    private Integer status;
}
