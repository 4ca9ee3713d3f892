/*
 * Serves rebate-account pages by turning app request DTOs into calls on the bill center's rebate
 * query API and copying the replies back into app response DTOs. queryGuanDiscountList maps
 * numeric sort codes to sort fields and directions, asks for one page of rebate summaries and
 * hands the reply to resolveResult. queryGuanDiscountDetail fetches one account's totals and hands
 * them to resolveTotalDetail. Both resolvers start from a new empty response object and fill it
 * only when the reply's result is SUCCESS.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.DateUtil;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.bill.GuanDisCountDetailRespDto;
import com.valderex.app.trade.dto.bill.GuanDiscountDetailReqDto;
import com.valderex.app.trade.dto.bill.GuanDiscountQueryReqDto;
import com.valderex.app.trade.dto.bill.GuanDiscountQueryRespBaseDto;
import com.valderex.app.trade.dto.bill.GuanDiscountQueryRespDto;
import com.valderex.app.trade.service.IGuanDiscountService;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.bill.api.query.IRebateMoneyQueryApi;
import com.valderex.center.bill.dto.request.RebateMoneySummaryQueryDto;
import com.valderex.center.bill.dto.response.RebateMoneySummaryRespDto;
import com.valderex.center.bill.eo.RebateMoneySummaryEo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GuanDiscountServiceImpl implements IGuanDiscountService {

    /**
     * Pattern for each list row's createTime, so a row shows only the date part and no time of
     * day.
     */
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    Logger logger =  LoggerFactory.getLogger(GuanDiscountServiceImpl.class);
    @Autowired
    IAccountQueryApi accountQueryApi;

    /**
     * 返利汇总(center)
     */
    @Autowired
    IRebateMoneyQueryApi rebateMoneyQueryApi;

    /**
     * 返利账户查询
     *
     * @param guanDiscountQueryReqDto
     * @return
     */
    @Override
    public GuanDiscountQueryRespDto queryGuanDiscountList(GuanDiscountQueryReqDto guanDiscountQueryReqDto) {

       // Sort codes are translated before the request is built; a missing or unknown code falls
       // back to create_time in descending order.
       String sortField =  getSortField(guanDiscountQueryReqDto.getSortField());
       String sortType =  getSortType(guanDiscountQueryReqDto.getSortType());

        RebateMoneySummaryQueryDto requestDto = new RebateMoneySummaryQueryDto();
        requestDto.setAccountId(guanDiscountQueryReqDto.getAccountId());
        requestDto.setPageNum(guanDiscountQueryReqDto.getPageNum());
        requestDto.setPageSize(guanDiscountQueryReqDto.getPageSize());
        requestDto.setSortFiled(sortField);
        requestDto.setSortType(sortType);
        // The center does the paging and sorting; this method only forwards pageNum, pageSize and
        // the translated sort.
        ResponseDto<PageInfo<RebateMoneySummaryEo>> responseDto =  rebateMoneyQueryApi.queryRebateMoneySummaryByPage(requestDto);
        return resolveResult(responseDto);
    }

    /**
     * 返利详情汇总
     *
     * @param guanDiscountDetailReqDto
     * @return
     */
    @Override
    public GuanDisCountDetailRespDto queryGuanDiscountDetail(GuanDiscountDetailReqDto guanDiscountDetailReqDto) {
        ResponseDto<RebateMoneySummaryRespDto> responseDto =  rebateMoneyQueryApi.summaryRebateMoney(guanDiscountDetailReqDto.getAccountId());
        return resolveTotalDetail(responseDto);
    }

    private GuanDisCountDetailRespDto resolveTotalDetail(ResponseDto<RebateMoneySummaryRespDto> responseDto) {
        GuanDisCountDetailRespDto detailRespDto = new GuanDisCountDetailRespDto();
        // Only a SUCCESS reply is copied; on any other result the caller gets an empty detail DTO
        // with no fields set.
        if ("SUCCESS".equals(responseDto.getResult())) {
            RebateMoneySummaryRespDto data = responseDto.getData();
            BeanUtils.copyProperties(data,detailRespDto);
        }
        return detailRespDto;
    }

    /**
     * 赋值
     */
    private GuanDiscountQueryRespDto resolveResult(ResponseDto<PageInfo<RebateMoneySummaryEo>> responseDto){

        GuanDiscountQueryRespDto targetDto = new GuanDiscountQueryRespDto();
        List<GuanDiscountQueryRespBaseDto> list = new ArrayList<>();

        PageInfo<RebateMoneySummaryEo> data = responseDto.getData();
        if ("SUCCESS".equals(responseDto.getResult()) && null != data) {
            targetDto.setPageNum(data.getPageNum());
            targetDto.setPages(data.getPages());
            targetDto.setPageSize(data.getPageSize());
            targetDto.setTotal(data.getTotal());
            // The bulk copy runs after the explicit paging setters, and setList below runs after
            // it, so the converted list is the value that ends up in the response.
            BeanUtils.copyProperties(data,targetDto);

            List<RebateMoneySummaryEo> eos = data.getList();
            if(CollectionUtils.isNotEmpty(eos)){
                for(RebateMoneySummaryEo eo : eos){
                    GuanDiscountQueryRespBaseDto targetItem = new GuanDiscountQueryRespBaseDto();
                    BeanUtils.copyProperties(eo,targetItem);
                    // createTime is formatted only when present, so a row without a time is still
                    // added, just without a formatted createTime.
                    if (eo.getCreateTime() != null) {
                        targetItem.setCreateTime(DateUtil.format(eo.getCreateTime(), YYYY_MM_DD));
                    }
                    list.add(targetItem);
                }
            }
            // On SUCCESS the list is always set, and is empty when the page has no rows; on
            // failure the list is never set.
            targetDto.setList(list);
        }
        return targetDto;

    }

    /**
     * Maps 1 to asc and anything else, including null, to desc; for example 0 gives desc.
     */
    private String getSortType(Integer sortType) {
        String sortTypeStr = "desc";
        if(sortType!=null && sortType==1){
            sortTypeStr="asc";
        }
        return sortTypeStr;
    }

    /**
     * Maps 1 to total_money and 2 to left_money; null or any other number, for example 3, gives
     * create_time. The result is passed to the center as the sort field.
     */
    private String getSortField(Integer sortField) {
        String sortFieldStr="create_time";
        if(sortField!=null){
            if(sortField==1){
                sortFieldStr="total_money";
            }else if(sortField==2){
                sortFieldStr="left_money";
            }
        }
        return sortFieldStr;
    }
}
