/*
 * Declares five endpoint methods returning RestResponse, each taking one request DTO. Add and
 * update share BuyPriorAddOrEditReqDto, so that one type must serve both calls.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.buyPrior.BuyPriorAddOrEditReqDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorIdReqDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorListReqDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorListRespDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorStatusChangeReqDto;

/**
 * Endpoints of BuyPriorController (the mappings are on the controller).
 */
public interface IBuyPriorController {

    RestResponse getPageList(BuyPriorListReqDto buyPriorListReqDto);

    RestResponse addBuyPrior(BuyPriorAddOrEditReqDto buyPriorAddOrEditReqDto);

    RestResponse updateBuyPrior(BuyPriorAddOrEditReqDto buyPriorAddOrEditReqDto);

    RestResponse getBuyPriorDetail(BuyPriorIdReqDto buyPriorIdReqDto);

    /**
     * Status changes go through their own DTO rather than the add-or-edit type, so a status switch
     * is sent without an add-or-edit payload.
     */
    RestResponse changeBuyPriorStatus(BuyPriorStatusChangeReqDto buyPriorStatusChangeReqDto);
}
