package com.dtyunxi.yundt.center.user.api;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.eo.DeliveryAddressEo;
import com.dtyunxi.yundt.center.user.eo.UserShopEo;

/**
 * Stand-in for the user centre's user service (passwords, shops, delivery addresses).
 */
public interface IUserApi {

    ResponseDto<Void> updatePasswordByPhone(Long tenantId, String phone, String password);

    ResponseDto<Void> updatePasswordByUserName(String userName, String password, Long tenantId);

    ResponseDto<Long> addUserShop(UserShopEo eo);

    ResponseDto<Void> updateUserShop(UserShopEo eo);

    ResponseDto<Long> addDeliveryAddress(DeliveryAddressEo eo);

    ResponseDto<Void> updateDeliveryAddress(DeliveryAddressEo eo);

    ResponseDto<Void> deleteDeliveryAddress(Long addressId);
}
