package com.dtyunxi.yundt.center.promotion.core.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityCustomerDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityDetailReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityInfoForExcelReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityItemReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityMarketPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPolicyPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPromotionPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityRebatePageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.DeliveryPointReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.RebateActivityInfoForExcelReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityInfoForExcelRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityPromotionRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.DeliveryPointRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.RebateActivityInfoForExcelRespDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityRecordEo;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Stand-in for the promotion centre's activity reads.
 */
public interface IPromotionQueryApi {

    ResponseDto<PageInfo<ActivityPromotionRespDto>> queryPagePromotionActivity(ActivityPromotionPageDto activityPromotionPageDto);

    ResponseDto<PageInfo<ActivityEo>> queryPageMarketActivity(ActivityMarketPageDto activityMarketPageDto);

    /** The activity with all its parts; no data when there is no such activity. */
    ResponseDto<ActivityDetailRespDto> loadDetailActivity(Long id);

    ResponseDto<List<ActivityDetailRespDto>> selectDetailActivity(List<Long> ids);

    ResponseDto<List<ActivityDetailRespDto>> selectActivityDetail(ActivityDetailReqDto reqDto);

    ResponseDto<List<ActivityItemEo>> queryActivityItem(ActivityItemReqDto reqDto);

    ResponseDto<List<Long>> judgePolicyActivityItem(List<Long> itemIds);

    ResponseDto<List<DeliveryPointRespDto>> selectDeliveryPoint(DeliveryPointReqDto reqDto);

    /** How many stored activities (not deleted) have every given field (id, tenant, org, activity type, code, name) of the example. */
    ResponseDto<Integer> checkRepeat(ActivityEo activityEo);

    ResponseDto<PageInfo<ActivityEo>> queryPagePolicyActivity(ActivityPolicyPageDto activityPolicyPageDto);

    ResponseDto<PageInfo<ActivityEo>> queryPageRebateActivity(ActivityRebatePageDto activityRebatePageDto);

    ResponseDto<PageInfo<ActivityEo>> queryPageRebateActivity(ActivityCustomerDto activityCustomerDto);

    /** What the order took from activities of the type. */
    ResponseDto<List<ActivityRecordEo>> selectActivityRecordByOrderId(Long orderId, Integer activityType);

    ResponseDto<List<ActivityInfoForExcelRespDto>> selectPolicyActivityInfoForExcel(ActivityInfoForExcelReqDto activityInfoForExcelReqDto);

    ResponseDto<List<RebateActivityInfoForExcelRespDto>> selectRebateActivityInfoForExcel(RebateActivityInfoForExcelReqDto rebateActivityInfoForExcelReqDto);
}
