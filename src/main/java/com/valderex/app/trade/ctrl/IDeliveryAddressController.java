/*
 * Declares six endpoint methods returning RestResponse. Delete, status update and load all take
 * DeliveryAddressDetailReqDto, while add, update and the list query each have their own DTO.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressAddReqDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressDetailReqDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressListReqDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressModifyReqDto;

/**
 * 收货地址管理接口
 */
public interface IDeliveryAddressController {

    RestResponse addDeliveryAddress(DeliveryAddressAddReqDto reqDto);

    RestResponse updateDeliveryAddress(DeliveryAddressModifyReqDto reqDto);

    RestResponse deleteDeliveryAddress(DeliveryAddressDetailReqDto dto);

    /**
     * Shares DeliveryAddressDetailReqDto with delete and load, so this status change receives no
     * field beyond what that DTO carries.
     */
    RestResponse updateAddressStatus(DeliveryAddressDetailReqDto dto);

    RestResponse selectDeliveryAddress(DeliveryAddressListReqDto addressListReqDto);

    RestResponse loadDeliveryAddress(DeliveryAddressDetailReqDto dto);
}
