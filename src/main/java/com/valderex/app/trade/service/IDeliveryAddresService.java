/*
 * Declares create, delete, status change, update, list and single-record load operations for
 * delivery addresses, each taking a request DTO.
 */
package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressAddReqDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressDetailReqDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressDetailRespDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressListReqDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressModifyReqDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressQueryRespDto;

/**
 * 收货地址服务接口
 */

public interface IDeliveryAddresService {

    /**
     * Returns the new address id as a String.
     */
    String addDeliveryAddress (DeliveryAddressAddReqDto deliveryAddressAddReqDto);


    void deleteDeliveryAddress (DeliveryAddressDetailReqDto dto);


    /**
     * Takes the same DeliveryAddressDetailReqDto as the delete and load methods.
     */
    void updateAddressStatus (DeliveryAddressDetailReqDto dto);


    void updateDeliveryAddress (DeliveryAddressModifyReqDto dto);


    /**
     * Returns a query response DTO rather than a bare list.
     */
    DeliveryAddressQueryRespDto selectDeliveryAddress (DeliveryAddressListReqDto dto);


    DeliveryAddressDetailRespDto loadDeliveryAddress (DeliveryAddressDetailReqDto dto);

}
