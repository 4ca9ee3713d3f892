package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.promotion.ActivityDetailDto;
import com.valderex.app.trade.dto.promotion.PromotionAddReqDto;
import com.valderex.app.trade.dto.promotion.PromotionDetailReqDto;
import com.valderex.app.trade.dto.promotion.PromotionListByParamReqDto;
import com.valderex.app.trade.dto.promotion.PromotionListRespDto;
import com.valderex.app.trade.dto.promotion.PromotionModifyingStatusReqDto;

/**
 * 描述:商城促销活动管理service
 */
public interface IPromotionActivityService {

    /**
     * 根据参数查询商城促销活动列表
     * @param promotionListByParamReqDto
     * @return
     */
    PromotionListRespDto getPageListByParam(PromotionListByParamReqDto promotionListByParamReqDto);

    /**
     * 商城促销活动-新建
     * @param promotionAddReqDto
     * @return
     */
    Long createPromotion(PromotionAddReqDto promotionAddReqDto);

    /**
     * 修改促销活动状态
     *
     * @param promotionModifiyingStatusDto
     */
    void modifyPromotionStatus(PromotionModifyingStatusReqDto promotionModifiyingStatusDto);

    /**
     * 查看活动详情
     * @param promotionDetailReqDto
     * @return
     */
    ActivityDetailDto loadActivityDetail(PromotionDetailReqDto promotionDetailReqDto);

    /**
     * 商城促销活动-编辑
     * @param promotionAddReqDto
     * @return
     */
    Long createActivityPromotion(PromotionAddReqDto promotionAddReqDto);
}
