package com.dtyunxi.yundt.center.user.api.impl;

import lombok.Data;

/**
 * Stand-in data for the user centre: a user's right to use an application.
 */
@Data
public class UserAppRelation {
    private Long userId;
    private Long applicationId;
}
