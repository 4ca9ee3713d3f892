/*
 * Carries a new delivery address, scoped by customerId and tenantId. The receiver name, the mobile
 * number and the address parts are plain Strings stored exactly as given, with no format or length
 * check here.
 */
package com.valderex.app.trade.dto.deliveryAddress;

import java.io.Serializable;

/**
 * A new delivery address of the signed-in user, or of a customer: receiver, phone, province, city
 * and district codes, street address and whether it is the default (1).
 */
public class DeliveryAddressAddReqDto implements Serializable {

    /**
     * customerId and tenantId are boxed Longs, so leaving either out sends null rather than zero.
     */
    private Long customerId;
    private Long tenantId;
    private String deliveryName;
    private String deliveryMobile;
    /**
     * province, city and district hold codes as Strings, so leading zeros in a code such as "010"
     * are kept, which a numeric type would drop.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * isDefault is an Integer flag rather than a boolean, so values other than 0 and 1, and null,
     * pass through this class unchecked.
     */
    private Integer isDefault;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }
}
