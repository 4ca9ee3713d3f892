/*
 * Serves the current user's rebate-points pages by finding the user's organization, querying the
 * bill center's water-point API and converting the reply into app DTOs. Each public method copies
 * its request into a WaterPointPageQueryDto and takes the customer tenant from the request. It
 * takes the customer org from the first org returned for the user id read from ServiceContext,
 * then sets a water type. queryGuanMyPointList and loadDetailPoint request the ENTER_ACCOUNT
 * summary, while getMyPointItemList clears the type and requests point records page by page.
 * Summary rows get a business name from getOrgName, one org call per row. All dates are formatted
 * to the minute.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.DateUtil;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.bill.GuanMyPointQueryRespBaseDto;
import com.valderex.app.trade.dto.bill.GuanMyPointQueryRespDto;
import com.valderex.app.trade.dto.point.myPoint.GuanMyPointDetailBaseRespDto;
import com.valderex.app.trade.dto.point.myPoint.GuanMyPointDetailRespDto;
import com.valderex.app.trade.dto.point.myPoint.MyPointItemReqDto;
import com.valderex.app.trade.dto.point.myPoint.PointDetailReqDto;
import com.valderex.app.trade.dto.point.myPoint.PointListReqDto;
import com.valderex.app.trade.service.IGuanMyPointService;
import com.valderex.center.bill.api.query.IWaterPointQueryApi;
import com.valderex.center.bill.dto.request.WaterPointPageQueryDto;
import com.valderex.center.bill.dto.response.RebatePointsSummaryDto;
import com.valderex.center.bill.enums.BillWaterType;
import com.valderex.center.bill.eo.WaterPointsEo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 冠药积分
 */

@Service
public class GuanMyPointServiceImpl implements IGuanMyPointService {

    /**
     * Minute-precision pattern for validity end dates and business dates.
     */
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    Logger logger = LoggerFactory.getLogger(GuanMyPointServiceImpl.class);
    @Autowired
    IWaterPointQueryApi waterPointQueryApi;

    @Autowired
    IOrgQueryApi orgQueryApi;

    /**
     * 根据客户org_id 、查询返点list
     *
     * @param pointListReqDto
     * @return
     */
    @Override
    public GuanMyPointQueryRespDto queryGuanMyPointList(PointListReqDto pointListReqDto) {
        logger.info("GuanMyPointServiceImpl.queryGuanMyPointList()入参：" + pointListReqDto);
        WaterPointPageQueryDto requestDto = new WaterPointPageQueryDto();
        // The user id is read from the ServiceContext of the current call, not from the request
        // DTO.
        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        BeanUtils.copyProperties(pointListReqDto, requestDto);
        // The request's tenantId is sent as customerTenantId; the bulk copy cannot place it there
        // because the property names differ.
        requestDto.setCustomerTenantId(pointListReqDto.getTenantId());

        // Only the first org in the user's list is used; if the call fails or returns no orgs,
        // customerOrgId keeps whatever the bulk copy set.
        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() !=null) {
            Collection<OrgEo> data = responseOrgDto.getData();
            if(data.size()>0){
                requestDto.setCustomerOrgId(data.iterator().next().getId());
            }
        }
        // The summary query is always sent with type ENTER_ACCOUNT, whatever type the request
        // carried.
        requestDto.setType(BillWaterType.ENTER_ACCOUNT);

        ResponseDto<PageInfo<RebatePointsSummaryDto>> responseDto = waterPointQueryApi.summaryMyRebatePoints(requestDto);
        return resolveSummaryResult(responseDto);
    }

    /**
     * 赋值
     */
    private GuanMyPointQueryRespDto resolveSummaryResult(ResponseDto<PageInfo<RebatePointsSummaryDto>> requestDto){
        GuanMyPointQueryRespDto targetDto = new GuanMyPointQueryRespDto();
        List<GuanMyPointQueryRespBaseDto> list = new ArrayList<>();

        // A null reply yields an empty DTO with no list, while a non-SUCCESS reply yields one with
        // an empty list, because setList runs outside the SUCCESS check.
        if(requestDto!=null){

            PageInfo<RebatePointsSummaryDto> data = requestDto.getData();
            if ("SUCCESS".equals(requestDto.getResult()) && data!=null) {
                targetDto.setPageNum(data.getPageNum());
                targetDto.setPages(data.getPages());
                targetDto.setPageSize(data.getPageSize());
                targetDto.setTotal(data.getTotal());
                BeanUtils.copyProperties(data,targetDto);

                List<RebatePointsSummaryDto> eos = data.getList();
                if(CollectionUtils.isNotEmpty(eos)){
                    for(RebatePointsSummaryDto eo : eos){
                        GuanMyPointQueryRespBaseDto targetItem = new GuanMyPointQueryRespBaseDto();
                        BeanUtils.copyProperties(eo,targetItem);
                        if (eo.getValidateEndDate() != null) {
                            targetItem.setValidateEndDate(DateUtil.format(eo.getValidateEndDate(), YYYY_MM_DD_HH_MM));
                        }
                        // Each row triggers its own org lookup by businessOrgId; the name replaces
                        // the copied businessName only when non-empty, so an unknown org keeps the
                        // copied value.
                        String orgName = getOrgName(eo);
                        logger.info("GuanMyPointService-resolveSummaryResult 动态查询组织名称为：{}",orgName);
                        if(!StringUtils.isEmpty(orgName)){
                            targetItem.setBusinessName(getOrgName(eo));
                        }
                        list.add(targetItem);
                    }
                }
            }
            targetDto.setList(list);

        }
        return targetDto;
    }

    /**
     * 获取组织名称
     * @param eo
     * @return
     */
    private String getOrgName(RebatePointsSummaryDto eo) {
        // Returns the org's fullName on SUCCESS with data, and otherwise an empty string, which
        // callers treat as no name.
        ResponseDto<OrgEo> orgEoResponseDto = orgQueryApi.loadByOrgID(eo.getBusinessOrgId());
        if ("SUCCESS".equals(orgEoResponseDto.getResult()) && orgEoResponseDto.getData() !=null) {
            OrgEo data = orgEoResponseDto.getData();
            return data.getFullName();
        }
        return "";
    }

    /**
     * 赋值
     */
    private GuanMyPointDetailRespDto resolveListResult(ResponseDto<PageInfo<WaterPointsEo>> responseDto){

        GuanMyPointDetailRespDto targetDto = new GuanMyPointDetailRespDto();
        List<GuanMyPointDetailBaseRespDto> list = new ArrayList<>();
        // Same layering as resolveSummaryResult: a null reply gives no list, and any other failure
        // gives an empty list.
        if(responseDto!=null){
            PageInfo<WaterPointsEo> data = responseDto.getData();
            if ("SUCCESS".equals(responseDto.getResult()) && null != data) {
                targetDto.setPageNum(data.getPageNum());
                targetDto.setPages(data.getPages());
                targetDto.setPageSize(data.getPageSize());
                targetDto.setTotal(data.getTotal());
                BeanUtils.copyProperties(data,targetDto);

                List<WaterPointsEo> eos = data.getList();
                if(CollectionUtils.isNotEmpty(eos)){
                    for(WaterPointsEo eo : eos){
                        GuanMyPointDetailBaseRespDto targetItem = new GuanMyPointDetailBaseRespDto();
                        BeanUtils.copyProperties(eo,targetItem);
                        // When a record has no producePoint, the consumed amount is shown negated
                        // in its place; for example, consumePoint 30 appears as producePoint -30,
                        // so one column carries both directions.
                        if(eo.getProducePoint() == null){
                            targetItem.setProducePoint(eo.getConsumePoint().negate());
                        }
                        if (eo.getBusinessDate() != null) {
                            targetItem.setBusinessDate(DateUtil.format(eo.getBusinessDate(), YYYY_MM_DD_HH_MM));
                        }
                        if (eo.getValidEndDate() != null) {
                            targetItem.setValidEndDate(DateUtil.format(eo.getValidEndDate(), YYYY_MM_DD_HH_MM));
                        }
                        list.add(targetItem);
                    }
                }
            }
            targetDto.setList(list);

        }
        return targetDto;

    }

    /**
     * 返点明细列表-点击具体业务
     *
     * @param myPointItemReqDto
     * @return
     */
    @Override
    public GuanMyPointDetailRespDto getMyPointItemList(MyPointItemReqDto myPointItemReqDto) {
        logger.info("GuanMyPointServiceImpl.getMyPointItemList()入参：" + myPointItemReqDto);
        WaterPointPageQueryDto requestDto = new WaterPointPageQueryDto();
        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        BeanUtils.copyProperties(myPointItemReqDto, requestDto);
        requestDto.setCustomerTenantId(myPointItemReqDto.getTenantId());

        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData()!=null) {
            Collection<OrgEo> data = responseOrgDto.getData();
            if(data.size()>0){
                requestDto.setCustomerOrgId(data.iterator().next().getId());
            }
        }
        // The type is cleared after the bulk copy, so a type carried in the request never reaches
        // the center.
        requestDto.setType(null);
        // Unlike the summary list, this path returns the individual water-point records, paged by
        // the center and converted by resolveListResult.
        ResponseDto<PageInfo<WaterPointsEo>> responseDto = waterPointQueryApi.findRebatePointsByPage(requestDto);
        GuanMyPointDetailRespDto guanMyPointDetailRespDto = resolveListResult(responseDto);
        return guanMyPointDetailRespDto;

    }


    /**
     * 查询单个返点数据
     * @param pointDetailReqDto
     * @return
     */
    @Override
    @Deprecated
    public GuanMyPointQueryRespBaseDto loadDetailPoint(PointDetailReqDto pointDetailReqDto) {
        logger.info("GuanMyPointServiceImpl.loadDetailPoint()入参：" + pointDetailReqDto);
        GuanMyPointQueryRespBaseDto response = new GuanMyPointQueryRespBaseDto();
        WaterPointPageQueryDto requestDto = new WaterPointPageQueryDto();
        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        BeanUtils.copyProperties(pointDetailReqDto, requestDto);
        requestDto.setCustomerTenantId(pointDetailReqDto.getTenantId());

        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData()!=null) {
            Collection<OrgEo> data = responseOrgDto.getData();
            if(data.size()>0){
                requestDto.setCustomerOrgId(data.iterator().next().getId());
            }
        }
        requestDto.setType(BillWaterType.ENTER_ACCOUNT);

        ResponseDto<PageInfo<RebatePointsSummaryDto>> responseDto = waterPointQueryApi.summaryMyRebatePoints(requestDto);

        // The result code is not checked here; only the presence of data and a list decides
        // whether anything is copied.
        if (responseDto != null && responseDto.getData() != null && responseDto.getData().getList() != null) {
            List<RebatePointsSummaryDto> list = responseDto.getData().getList();
            // Exactly one summary row is needed; zero rows or several rows leave the response
            // empty.
            if(list.size()==1){
                RebatePointsSummaryDto rebatePointsSummaryDto = list.get(0);
                BeanUtils.copyProperties(rebatePointsSummaryDto, response);
                if (rebatePointsSummaryDto.getValidateEndDate() != null) {
                    response.setValidateEndDate(DateUtil.format(rebatePointsSummaryDto.getValidateEndDate(), YYYY_MM_DD_HH_MM));
                }
                // The business name is looked up the same way as in resolveSummaryResult and set
                // only when non-empty.
                String orgName = getOrgName(rebatePointsSummaryDto);
                logger.info("GuanMyPointService-resolveSummaryResult 动态查询组织名称为：{}",orgName);
                if(!StringUtils.isEmpty(orgName)){
                    response.setBusinessName(getOrgName(rebatePointsSummaryDto));
                }
            }
        }
        return response;
    }


}
