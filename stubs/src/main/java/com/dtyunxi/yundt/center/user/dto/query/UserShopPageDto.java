package com.dtyunxi.yundt.center.user.dto.query;

import lombok.Data;

/**
 * Stand-in for the user centre's user shop page query.
 */
@Data
public class UserShopPageDto {
    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private Long userId;
    private String name;
}
