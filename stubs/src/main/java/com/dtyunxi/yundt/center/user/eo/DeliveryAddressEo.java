package com.dtyunxi.yundt.center.user.eo;

import lombok.Data;

/**
 * Stand-in for the user centre's delivery address record: whose it is (user and tenant), the
 * receiver and phone, the province, city and district codes with the street address, and whether
 * it is the default address (isDefault 1).
 */
@Data
public class DeliveryAddressEo {
    private Long id;
    private Long userId;
    private Long tenantId;
    private String deliveryName;
    private String deliveryMobile;
    private String province;
    private String city;
    private String district;
    private String address;
    private Integer isDefault;
}
