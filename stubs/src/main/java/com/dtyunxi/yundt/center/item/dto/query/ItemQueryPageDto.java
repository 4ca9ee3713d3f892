package com.dtyunxi.yundt.center.item.dto.query;

import lombok.Data;

/**
 * Stand-in for the item centre's item page query: orgs (comma-joined ids), code, name, status.
 */
@Data
public class ItemQueryPageDto {

    private String orgIdStr;
    private String code;
    private String name;
    private Integer status;
    private Integer pageNum;
    private Integer pageSize;
}
