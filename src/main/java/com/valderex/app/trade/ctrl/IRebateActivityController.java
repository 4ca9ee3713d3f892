/*
 * Declares the rebate activity operations: add, update, delete, detail, paged and fuzzy-paged
 * queries, export, import, item paging and two lookups by id. Most take one request DTO. Export
 * also takes the servlet response. Import takes two strings. The two lookups take a bare Long id.
 * Every method answers with a RestResponse.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.promotion.RebateActivityAddReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityDetailReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityModifyStatusReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityPageQueryBlurryReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityPageQueryReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityUpdateCusReqDto;
import com.valderex.app.trade.dto.promotion.RebateDetailItemPageRes;

import javax.servlet.http.HttpServletResponse;

/**
 * Endpoints of RebateActivityController (the mappings are on the controller).
 */
public interface IRebateActivityController {

    RestResponse addActivity(RebateActivityAddReqDto rebateActivityAddReqDto);

    RestResponse updateActivity(RebateActivityUpdateCusReqDto updateCusReqDto);

    /**
     * Deletion is requested with the status-modifying request type, not with a bare id.
     */
    RestResponse deleteActivity(RebateActivityModifyStatusReqDto rebateActivityModifyStatusReqDto);

    RestResponse getActivity(RebateActivityDetailReqDto rebateActibityDetailReqDto);

    RestResponse getPageActivityByCondition(RebateActivityPageQueryReqDto rebateActivityQueryReqDto);

    /**
     * Takes the same query type as the paged query above, plus the servlet response it can write
     * output to.
     */
    RestResponse exportByConditon(RebateActivityPageQueryReqDto rebateActivityQueryReqDto, HttpServletResponse response);

    /**
     * Unlike the Long ids used below, the tenant id here is passed as a String, together with a
     * file path.
     */
    RestResponse importRebateActivity(String tenantId, String filePath);

    RestResponse getPageActivityByBlurryCondition(RebateActivityPageQueryBlurryReqDto rebateActivityPageQueryBlurryReqDto);

    RestResponse getPageActivityItemByActivityId(RebateDetailItemPageRes rebateDetailItemPage);

    /**
     * Both lookups here and below take a bare Long rather than a request DTO.
     */
    RestResponse getRebateByCustomerId(Long customerId);

    RestResponse getRebatingItemsByActId(Long activityId);
}
