package com.dtyunxi.yundt.center.user.eo;

import lombok.Data;

/**
 * Stand-in for the user centre's delivery address record.
 */
@Data
public class DeliveryAddressEo {
    private Long id;
    private Long userId;
    private Long tenantId;
}
