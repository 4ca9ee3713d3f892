package com.valderex.datahub.api;

import com.valderex.datahub.dto.vTradEx.CreateOrderReqDto;

/**
 * Stand-in for the ERP sync's order service towards the vTradEx order system.
 */
public interface IOrderVTradExSyncApi {

    void syncOrderCreate(CreateOrderReqDto reqDto);
}
