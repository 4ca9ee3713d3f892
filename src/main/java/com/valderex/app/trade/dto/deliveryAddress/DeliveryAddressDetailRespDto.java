/*
 * Describes one stored delivery address and is also the element type of
 * DeliveryAddressQueryRespDto's list. DeliveryAddressAddReqDto has a customerId, but this class
 * has the record's own id and a userId, so a response names a user where the add request named a
 * customer.
 */
package com.valderex.app.trade.dto.deliveryAddress;

import java.io.Serializable;

/**
 * A delivery address.
 */
public class DeliveryAddressDetailRespDto implements Serializable {

    private Long id;
    /**
     * userId and tenantId are independent boxed fields; nothing here requires both to be set.
     */
    private Long userId;
    private Long tenantId;
    private String deliveryName;
    private String deliveryMobile;
    /**
     * province, city and district are code Strings copied as stored; this class does not turn them
     * into display names.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * isDefault uses the same Integer type as in the add and modify requests, so a value read here
     * can be sent back in a DeliveryAddressModifyReqDto unchanged.
     */
    private Integer isDefault;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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
