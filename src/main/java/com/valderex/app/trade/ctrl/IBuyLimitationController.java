/*
 * Declares five endpoint methods returning RestResponse. Add and edit share BuyLimitaionAddDto,
 * while detail and modifyStatus take a bare boxed id.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.buyLimitation.BuyLimitaionAddDto;
import com.valderex.app.trade.dto.buyLimitation.BuyLimitationPageReqDto;

/**
 * Endpoints of BuyLimitationController (the mappings are on the controller).
 */
public interface IBuyLimitationController {

    RestResponse addBuyLimitation(BuyLimitaionAddDto buyLimitaionAddDto);

    RestResponse editBuyLimitation(BuyLimitaionAddDto buyLimitaionAddDto);

    RestResponse detail(Long id);

    RestResponse page(BuyLimitationPageReqDto buyLimitationPageReqDto);

    /**
     * Both arguments are boxed, so nothing in this signature stops a null id or status reaching
     * the implementation.
     */
    RestResponse modifyStatus(Long id, Integer status);
}
