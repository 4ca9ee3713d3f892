/*
 * Fetches one page of an account's credit adjustment records through the common service and
 * returns them as rows. queryGuanCustomerList passes the request's account id, page number and
 * page size unchanged. resolveResult copies the paging data and maps each record to an amount,
 * begin and end dates and a number.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.DateUtil;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.valderex.app.trade.dto.bill.GuanCreditQueryReqDto;
import com.valderex.app.trade.dto.bill.GuanCreditQueryRespBaseDto;
import com.valderex.app.trade.dto.bill.GuanCreditQueryRespDto;
import com.valderex.app.trade.service.ICommonService;
import com.valderex.app.trade.service.IGuanCreditService;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.datahub.dto.eas.CreditAjustDto;
import com.valderex.dto.BasePageResDto;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GuanCreditServiceImpl implements IGuanCreditService {

    public static final String YYYY_MM_DD = "yyyy-MM-dd";

    Logger logger = LoggerFactory.getLogger(GuanCreditServiceImpl.class);


    @Autowired
    IAccountQueryApi accountQueryApi;

    @Autowired
    private ICommonService commonService;

    @Autowired
    private ICustomerTradeQueryApi customerTradeQueryApi;

    @Autowired
    private IOrgQueryApi orgQueryApi;

    @Override
    public GuanCreditQueryRespDto queryGuanCustomerList(GuanCreditQueryReqDto guanCreditQueryReqDto) {
        ResponseDto<BasePageResDto<CreditAjustDto>> creditListByEas = commonService.getCreditListByEas(guanCreditQueryReqDto.getAccountId(),
                guanCreditQueryReqDto.getPageNum(),guanCreditQueryReqDto.getPageSize());

        return resolveResult(creditListByEas);
    }

    private GuanCreditQueryRespDto resolveResult(ResponseDto<BasePageResDto<CreditAjustDto>> responseDto){
        GuanCreditQueryRespDto target = new GuanCreditQueryRespDto();
        List<GuanCreditQueryRespBaseDto> list = new ArrayList<>();

        // The data is read before the result check but used only on SUCCESS with non-null data.
        // Otherwise the response has no paging fields and no list set.
        BasePageResDto<CreditAjustDto> data = responseDto.getData();
        if("SUCCESS".equals(responseDto.getResult())) {
            if (null != data) {
                target.setPageNum(data.getPageNum());          //当前页
                target.setPages(data.getPages());              //页数
                target.setPageSize(data.getPageSize());                   //每页的数量
                target.setTotal(data.getTotal());              //总记录数
                // This copy runs after the explicit setters, so same-named page properties
                // overwrite them.
                BeanUtils.copyProperties(data, target);   //属性复制
                List<CreditAjustDto> eos = data.getList();
                if (CollectionUtils.isNotEmpty(eos)) {
                    for(CreditAjustDto eo :eos){
                        GuanCreditQueryRespBaseDto targetItem = new GuanCreditQueryRespBaseDto();
                        targetItem.setAmount(eo.getFgrantmoney());
                        // The dates are formatted with YYYY_MM_DD, so each row keeps only the day
                        // and drops the time of the start and end dates.
                        targetItem.setBeginDate(DateUtil.format(eo.getFstartdate(),YYYY_MM_DD));
                        targetItem.setEndDate(DateUtil.format(eo.getFenddate(),YYYY_MM_DD));
                        // The assure name shown for each row is the record's number field, copied
                        // as it is.
                        targetItem.setAssueName(eo.getFnumber());
                        list.add(targetItem);
                    }
                }
                target.setList(list);
            }
        }
        return target;
    }

}
