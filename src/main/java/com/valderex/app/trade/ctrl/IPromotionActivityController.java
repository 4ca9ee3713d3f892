/*
 * Declares the promotion activity operations: a paged list by parameters, loading one activity's
 * detail, creating a promotion and changing a promotion's status. Each takes a single request DTO
 * and answers with a RestResponse envelope.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.promotion.ActivityDetailDto;
import com.valderex.app.trade.dto.promotion.PromotionAddReqDto;
import com.valderex.app.trade.dto.promotion.PromotionDetailReqDto;
import com.valderex.app.trade.dto.promotion.PromotionListByParamReqDto;
import com.valderex.app.trade.dto.promotion.PromotionListRespDto;
import com.valderex.app.trade.dto.promotion.PromotionModifyingStatusReqDto;

/**
 * Endpoints of PromotionActivityController (the mappings are on the controller).
 */
public interface IPromotionActivityController {

    /**
     * Every filter and the paging arrive together in one list request object.
     */
    RestResponse getPageListByParam(PromotionListByParamReqDto promotionListByParamReqDto);

    RestResponse loadActivityDetail(PromotionDetailReqDto promotionActivityDetailReqDto);

    /**
     * Creation takes its own add request, so its fields are kept apart from the list and detail
     * requests.
     */
    RestResponse createPromotion(PromotionAddReqDto promotionAddReqDto);

    RestResponse modifyPromotionStatus(PromotionModifyingStatusReqDto promotionModifyingStatusReqDto);
}
