/*
 * Lists the accounts of the requesting user's organization as one page and adds to each row the
 * business organization's full name and credit and balance figures. queryGuanDiscountList builds
 * the account page query from the request, the current user's organization and an optional status,
 * then hands the remote page to solvePageResult. solvePageResult copies the paging data and turns
 * each account into a row. For each row it calls getOrgName, which does a remote organization
 * lookup, and setCreditAndMoney, which looks up the customer and then its credit. A page of N
 * accounts therefore makes several remote calls per account.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.bill.CreditAssureEasDto;
import com.valderex.app.trade.dto.bill.GuanAccountQueryReqDto;
import com.valderex.app.trade.dto.bill.GuanAccountQueryRespBaseDto;
import com.valderex.app.trade.dto.bill.GuanAccountQueryRespDto;
import com.valderex.app.trade.service.ICommonService;
import com.valderex.app.trade.service.ICustomerService;
import com.valderex.app.trade.service.IGuanAccountService;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.bill.dto.request.AccountQueryPageDto;
import com.valderex.center.bill.enums.AccountStatus;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.center.user.api.query.IYzOrgQueryApi;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GuanAccountServiceImpl implements IGuanAccountService {

    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";

    Logger logger = LoggerFactory.getLogger(GuanAccountServiceImpl.class);

    @Autowired
    IAccountQueryApi accountQueryApi;

    @Autowired
    private IYzOrgQueryApi yzOrgQueryApi;

    @Autowired
    IOrgQueryApi orgQueryApi;

    private GuanAccountQueryRespBaseDto creditAndMoney;

    @Autowired
    private ICustomerService customerService;


    @Autowired
    private ICommonService commonService;

    @Override
    public GuanAccountQueryRespDto queryGuanDiscountList(GuanAccountQueryReqDto guanAccountQueryReqDto) {
        logger.info("GuanAccountServiceImpl.queryGuanDiscountList入参：" + guanAccountQueryReqDto);
        AccountQueryPageDto requestDto = new AccountQueryPageDto();
        // The user id comes from the request context, so this must run inside a request that has
        // set one.
        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        BeanUtils.copyProperties(guanAccountQueryReqDto, requestDto);
        // The account query filters on the customer's tenant, so the request's tenant id is moved
        // into that field explicitly.
        requestDto.setCustomerTenantId(guanAccountQueryReqDto.getTenantId());
        // Only the first organization returned for the user becomes the customer org filter. A
        // non-SUCCESS result, null data or an empty list sets no org id here.
        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        if("SUCCESS".equals(responseOrgDto.getResult())){
            if(responseOrgDto.getData() != null){
                Collection<OrgEo> data = responseOrgDto.getData();
                if(data.size() > 0){
                    requestDto.setCustomerOrgId(data.iterator().next().getId());
                }
            }
        }
        // The numeric status is turned into an AccountStatus only when it is given; a null status
        // sets no status here.
        if (guanAccountQueryReqDto.getStatus() != null) {
            requestDto.setStatus(AccountStatus.getAccountStatus(guanAccountQueryReqDto.getStatus()));
        }
        ResponseDto<PageInfo<AccountEo>> pageInfoResponseDto = accountQueryApi.queryAccountEoByPage(requestDto);
        logger.info("GuanAccountServiceImpl.queryGuanDiscountList出参：" + pageInfoResponseDto);
        return solvePageResult(pageInfoResponseDto);
    }

    /**
     * Turns the page into the response. When the result is not SUCCESS or the data is null, it
     * returns a response without paging fields and without a list set.
     */
    private GuanAccountQueryRespDto solvePageResult(ResponseDto<PageInfo<AccountEo>> responseDto){
        GuanAccountQueryRespDto target = new GuanAccountQueryRespDto();
        List<GuanAccountQueryRespBaseDto> list = new ArrayList<>();

        if("SUCCESS".equals(responseDto.getResult())){
            if (null != responseDto.getData()) {
                PageInfo<AccountEo> data = responseDto.getData();
                target.setPageNum(data.getPageNum());          //当前页
                target.setPages(data.getPages());              //页数
                target.setPageSize(data.getPageSize());				   //每页的数量
                target.setTotal(data.getTotal());              //总记录数
                // This runs after the explicit setters, so same-named properties of PageInfo are
                // copied again and can overwrite them.
                BeanUtils.copyProperties(data, target);   //属性复制
                List<AccountEo> eos = data.getList();
                if (CollectionUtils.isNotEmpty(eos)) {
                    for(AccountEo eo :eos){
                        GuanAccountQueryRespBaseDto itemDto = new GuanAccountQueryRespBaseDto();
                        BeanUtils.copyProperties(eo, itemDto);
                        // The row's rebate money is the remaining rebate amount, replacing any
                        // value that copyProperties set.
                        itemDto.setRebateMoney(eo.getLeftRebateMoney());
                        String orgName = getOrgName(eo);
                        logger.info("GuanAccountServiceImpl-solvePageResult 动态查询组织名称为：{}",orgName);
                        // An empty name, which getOrgName returns on lookup failure, keeps the
                        // businessName copied from the account.
                        if(!StringUtils.isEmpty(orgName)){
                            itemDto.setBusinessName(getOrgName(eo));
                        }
                        setCreditAndMoney(itemDto);
                        list.add(itemDto);
                    }
                }
                target.setList(list);
            }
        }
        return target;
    }

    /**
     * 获取客户信息相关信息
     * @param itemDto
     */
    private void setCreditAndMoney(GuanAccountQueryRespBaseDto itemDto) {
        // When no customer is found, the credit fields keep whatever the account copy left in
        // them, which may be null.
        CustomerTradeEo customerTradeEo = customerService.queryCustomerTradeEoById(itemDto.getCustomerId());
        if(customerTradeEo != null){
            CreditAssureEasDto creditByEas = commonService.getCreditByEas(customerTradeEo);
            if(creditByEas != null){
                itemDto.setCreditLine(creditByEas.getCreditLine());
                itemDto.setFixCreditLine(creditByEas.getFixCreditLine());
                itemDto.setTempCreditLine(creditByEas.getTempCreditLine());
                itemDto.setOrderOccupation(creditByEas.getOrderIsUsed());
                itemDto.setMoneyBalance(creditByEas.getRecBalance());
                // Available money is the receivable balance plus the credit line minus the credit
                // taken by orders, for example 500 + 1000 − 300 = 1200. Fixed and temporary credit
                // lines are not part of the sum.
                itemDto.setAvailableMoney(itemDto.getMoneyBalance().add(itemDto.getCreditLine())
                        .subtract(itemDto.getOrderOccupation()));
            }else{
                // A customer with no credit data gets zero in all six fields, so the row shows
                // zeros instead of empty values.
                itemDto.setCreditLine(BigDecimal.ZERO);
                itemDto.setFixCreditLine(BigDecimal.ZERO);
                itemDto.setTempCreditLine(BigDecimal.ZERO);
                itemDto.setOrderOccupation(BigDecimal.ZERO);
                itemDto.setMoneyBalance(BigDecimal.ZERO);
                itemDto.setAvailableMoney(BigDecimal.ZERO);
            }
        }
    }


    /**
     * 获取商务名称
     * @param eo
     * @return
     */
    private String getOrgName(AccountEo eo) {
        // Returns the organization's full name only on SUCCESS with data. Any other result gives
        // an empty string.
        ResponseDto<OrgEo> orgEoResponseDto = orgQueryApi.loadByOrgID(eo.getBusinessOrgId());
        if("SUCCESS".equals(orgEoResponseDto.getResult())){
            if(orgEoResponseDto.getData() != null){
                OrgEo data = orgEoResponseDto.getData();
                return data.getFullName();
            }
        }
        return "";
    }
}
