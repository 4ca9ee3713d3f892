package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.promotion.RebateActivityAddReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityDetailReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityDetailResDto;
import com.valderex.app.trade.dto.promotion.RebateActivityItemResDto;
import com.valderex.app.trade.dto.promotion.RebateActivityModifyStatusReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityPageQueryBlurryReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityPageQueryReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityUpdateCusReqDto;
import com.valderex.app.trade.dto.promotion.RebateDetailItemPageRes;
import com.valderex.app.trade.excel.dto.ReturnBenefitDto;
import com.valderex.dto.BasePageResDto;

import java.util.List;

/**
 * @Description 促销活动接口
 */
public interface IRebateActivityService {

    /**
     * 新增返利活动
     * @param rebateActivityAddReqDto
     * @return
     */
    Long addActivity(RebateActivityAddReqDto rebateActivityAddReqDto);

    /**
     * 更新返利活动客户信息
     * @param rebateActivityUpdateCusReqDto
     */
    void updateActivityCus(RebateActivityUpdateCusReqDto rebateActivityUpdateCusReqDto);

    /**
     * 禁用返利活动
     * @param rebateActivityModifyStatusReqDto
     */
    void disableActivity(RebateActivityModifyStatusReqDto rebateActivityModifyStatusReqDto);

    /**
     * 根据活动id获取返利活动详情
     * @param rebateActivityDetailReqDto
     */
    RebateActivityDetailResDto getActivity(RebateActivityDetailReqDto rebateActivityDetailReqDto);

    /**
     * 根据条件分页查询活动列表
     * @param rebateActivityPageQueryReqDto
     * @return
     */
    BasePageResDto getPageActivityByCondition(RebateActivityPageQueryReqDto rebateActivityPageQueryReqDto);

    /**
     * 根据模糊查询分页查询活动列表
     * @param rebateActivityPageQueryBlurryReqDto
     * @return
     */
    BasePageResDto getPageActivityByBlurryCondition(RebateActivityPageQueryBlurryReqDto rebateActivityPageQueryBlurryReqDto);

    /**
     * 查询活动商品
     * @param rebateDetailItemPageRes
     * @return
     */
    BasePageResDto  getPageActivityByBlurryCondition(RebateDetailItemPageRes rebateDetailItemPageRes);

    /**
     * 查询返利活动参与商品
     * @param actId
     * @return
     */
    List<RebateActivityItemResDto> getRebatingItemsByActId(Long actId);

    /**
     * 导出返利活动
     * @param rebateActivityPageQueryReqDto
     * @return
     */
    ReturnBenefitDto getReturnBenefitByContditon(RebateActivityPageQueryReqDto rebateActivityPageQueryReqDto);

    /**
     * 导入返利活动
     * @param fileName
     * @param tenantId
     */
    void importRebate(String fileName,String tenantId);

    /**
     * 导出页面显示的数量
     * @param rebateActivityPageQueryReqDto
     * @return
     */
    String getExportUrl(RebateActivityPageQueryReqDto rebateActivityPageQueryReqDto);
}
