package com.dtyunxi.huieryun.identity.vo;

import lombok.Data;

/**
 * Stand-in for the platform's sign-in record: who signed in, and in which tenant.
 */
@Data
public class LoginVo {
    private Long userId;
    private Long tenantId;
}
