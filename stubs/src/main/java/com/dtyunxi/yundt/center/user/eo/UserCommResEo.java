package com.dtyunxi.yundt.center.user.eo;

import lombok.Data;

/**
 * Stand-in for the user centre's record of a user's common operation (a chosen resource).
 */
@Data
public class UserCommResEo {
    private Long id;
    private Long userId;
    private Long resourceId;
    private String name;
    private String routeUrl;
    private String restUrl;
    private String icon;
}
