package com.dtyunxi.yundt.center.user.api.impl;

import lombok.Data;

/**
 * Stand-in data for the user centre: a user's membership of an organisation, with the kind of
 * membership (prop, 1 = the user's own trading organisation).
 */
@Data
public class UserOrgRelation {
    private Long userId;
    private Long orgId;
    private Integer prop;
}
