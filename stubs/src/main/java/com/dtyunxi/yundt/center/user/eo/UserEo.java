package com.dtyunxi.yundt.center.user.eo;

import lombok.Data;

/**
 * Stand-in for the user centre's user record (with the password it checks).
 */
@Data
public class UserEo {
    private Long id;
    private Long tenantId;
    private String userName;
    private String phone;
    private String password;
    private Long userInfoId;
    private Long shopId;
}
