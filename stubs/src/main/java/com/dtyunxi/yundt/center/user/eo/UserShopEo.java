package com.dtyunxi.yundt.center.user.eo;

import lombok.Data;

/**
 * Stand-in for the user centre's user shop record.
 */
@Data
public class UserShopEo {
    private Long id;
    private Long tenantId;
    private Long userId;
    private String shopCode;
    private String name;
    private String address;
    private Integer status;
}
