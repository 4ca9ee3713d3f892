/*
 * Declares the user shop operations. Each takes its own request DTO (add, modify, query, detail)
 * and returns a RestResponse.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.userShop.UserShopAddReqDto;
import com.valderex.app.trade.dto.userShop.UserShopDetailReqDto;
import com.valderex.app.trade.dto.userShop.UserShopModifyReqDto;
import com.valderex.app.trade.dto.userShop.UserShopQueryReqDto;

/**
 * The user shop endpoints: add, modify, list and detail.
 */
public interface IUserShopController {

    RestResponse addUserShop(UserShopAddReqDto dto);

    RestResponse updateUserShop(UserShopModifyReqDto dto);

    /**
     * The query request here is separate from the detail request used to load one shop below.
     */
    RestResponse queryPageUserShop(UserShopQueryReqDto dto);

    RestResponse loadUserShop(UserShopDetailReqDto dto);
}
