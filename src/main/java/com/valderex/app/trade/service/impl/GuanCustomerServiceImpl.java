/*
 * Manages a dealer's customers by combining customer records from the customer-trade APIs with
 * account data from the bill account APIs. List and detail queries fetch customers, then look up
 * one account per customer to fill in credit line, points and money balance. Adding saves the
 * customer and then creates its account; updating changes the customer and then resets the
 * account's credit line. Printing an IOU takes creditor data from the requesting user's company
 * and debtor data from the customer detail. A remote response is used only when its result equals
 * "SUCCESS" and its data is non-null, and several steps set an org id from the first org returned
 * for the request user with property value 1.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.DateUtil;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.response.UserInfoRespDto;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.customer.GuanCustomerAddReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerDeleteReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerDetailReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerIouDto;
import com.valderex.app.trade.dto.customer.GuanCustomerQueryReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerQueryRespBaseDto;
import com.valderex.app.trade.dto.customer.GuanCustomerQueryRespDto;
import com.valderex.app.trade.dto.customer.GuanCustomerUpdateReqDto;
import com.valderex.app.trade.dto.customer.GuanPrintIouReqDto;
import com.valderex.app.trade.service.IGuanCustomerService;
import com.valderex.center.area.api.query.IAreaApi;
import com.valderex.center.bill.api.IAccountApi;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.BaseBillDto;
import com.valderex.center.bill.dto.request.ModifyAccountDto;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.customer.api.ICustomerTradeApi;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.dto.CustomerQueryByDealerDto;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.utils.NumberToCNUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class GuanCustomerServiceImpl implements IGuanCustomerService {

    /**
     * Minute precision for the create and update times returned to callers, so seconds are dropped
     * from the formatted text.
     */
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    Logger logger = LoggerFactory.getLogger(GuanCustomerServiceImpl.class);

    /**
     * Remote service clients injected by Spring; every lookup in this class is a call through one
     * of these, so the list query costs extra calls per row.
     */
    @Autowired
    private ICustomerTradeApi customerTradeApi;
    @Autowired
    private IUserQueryApi userQueryApi;
    @Autowired
    private ICustomerTradeQueryApi customerTradeQueryApi;
    @Autowired
    private IAreaApi areaApi;
    @Autowired
    private IAccountApi accountApi;
    @Autowired
    private IAccountQueryApi accountQueryApi;
    @Autowired
    private IOrgQueryApi orgQueryApi;

    @Override
    public GuanCustomerQueryRespDto queryGuanCustomerList(GuanCustomerQueryReqDto guanCustomerQueryReqDto) {
        logger.info("GuanCustomerServiceImpl.queryGuanCustomerList()的入参： " + guanCustomerQueryReqDto);

        // The request is first bean-copied into the dealer query, then statuses is set explicitly
        // because it is not a same-named property that the copy would fill.
        CustomerQueryByDealerDto dto = new CustomerQueryByDealerDto();
        BeanUtils.copyProperties(guanCustomerQueryReqDto, dto);
        // An empty or null status string becomes null statuses rather than an empty value passed
        // on.
        if (StringUtils.isEmpty(guanCustomerQueryReqDto.getStatus())) {
            dto.setStatuses(null);
        } else {
            dto.setStatuses(guanCustomerQueryReqDto.getStatus());
        }
        // Page data and its success flag are interpreted by resolveCustomerQuery, together with
        // the tenant id used for each account lookup.
        ResponseDto<PageInfo<CustomerTradeEo>> customerListByDealer = customerTradeQueryApi.getCustomerListByDealer(dto);
        return resolveCustomerQuery(customerListByDealer, guanCustomerQueryReqDto.getTenantId());
    }

    /**
     * Builds the paged response; on a failed or empty response the dto comes back with no page
     * fields and a null list, while a successful page with no rows gets an empty list. Rows keep
     * the order of the returned page.
     */
    private GuanCustomerQueryRespDto resolveCustomerQuery(ResponseDto<PageInfo<CustomerTradeEo>> customerListByDealer, Long tenantId) {
        GuanCustomerQueryRespDto dto = new GuanCustomerQueryRespDto();
        List<GuanCustomerQueryRespBaseDto> list = new ArrayList<>();

        if ("SUCCESS".equals(customerListByDealer.getResult()) && null != customerListByDealer.getData()) {
            dto.setPageNum(customerListByDealer.getData().getPageNum());
            dto.setPages(customerListByDealer.getData().getPages());
            dto.setPageSize(customerListByDealer.getData().getPageSize());
            dto.setTotal(customerListByDealer.getData().getTotal());
            // Copies any remaining same-named page properties after the four explicit page fields
            // are set.
            BeanUtils.copyProperties(customerListByDealer.getData(), dto);

            List<CustomerTradeEo> eos = customerListByDealer.getData().getList();
            if (CollectionUtils.isNotEmpty(eos)) {
                // Each row triggers getAccountEoResponseDto, which makes two remote calls, so a
                // page of 20 customers costs 40 extra calls.
                for (CustomerTradeEo eo : eos) {
                    GuanCustomerQueryRespBaseDto baseDto = new GuanCustomerQueryRespBaseDto();
                    BeanUtils.copyProperties(eo, baseDto);
                    // personPhone is numeric on the entity and text on the response; null becomes
                    // "" and 13800000000 becomes "13800000000".
                    if (eo.getPersonPhone() == null) {
                        baseDto.setPersonPhone("");
                    } else {
                        baseDto.setPersonPhone(eo.getPersonPhone() + "");
                    }

                    baseDto.setCreateTime(DateUtil.format(eo.getCreateTime(), YYYY_MM_DD_HH_MM));
                    baseDto.setUpdateTime(DateUtil.format(eo.getUpdateTime(), YYYY_MM_DD_HH_MM));

                    // The account is keyed by the request tenant and this customer's id; if it is
                    // not found, the credit, point and money fields stay unset.
                    ResponseDto<AccountEo> accountEoResp = getAccountEoResponseDto(tenantId, eo.getId());

                    if ("SUCCESS".equals(accountEoResp.getResult()) && accountEoResp.getData() != null) {
                        AccountEo data = accountEoResp.getData();
                        // compareTo is used instead of equals so that -1 stored with any scale
                        // (for example -1.00) is still matched; for that value creditLimit is left
                        // unset, so callers see no credit limit.
                        if (data.getCreditLine().compareTo(new BigDecimal(-1)) != 0) {
                            baseDto.setCreditLimit(data.getCreditLine().toString());
                        }
                        // List rows show points with toString, keeping decimals, unlike the detail
                        // view below.
                        baseDto.setCustomerPoint(data.getLeftExchangePoints().toString());
                        baseDto.setCustomerMoney(data.getMoneyBalance().toString());
                        baseDto.setTotalConsumePoint(data.getUsedExchangePoints().toString());
                    }
                    list.add(baseDto);
                }
            }

            dto.setList(list);
        }
        return dto;
    }

    /**
     * Builds the account query from customer id and business tenant, plus the business org id of
     * the request user's first org when that lookup succeeds and returns at least one org;
     * otherwise the org id is left unset and the query is sent without it.
     */
    private ResponseDto<AccountEo> getAccountEoResponseDto(Long tenantId, Long customerId) {
        BaseAccountQueryDto queryDto = new BaseAccountQueryDto();
        queryDto.setCustomerId(customerId);
        queryDto.setBusinessTenantId(tenantId);

        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        logger.info("GuanCustomerServiceImpl.getAccountEoResponseDto()查询客户cs_user_org表： 入参：{}，结果：{}",
                requestUserId, JSONObject.toJSONString(responseOrgDto));

        if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
            Collection<OrgEo> data = responseOrgDto.getData();
            Iterator<OrgEo> iterator = data.iterator();
            // Only the first org from the collection's iteration order is used; an empty
            // collection leaves the org id unset.
            if (iterator.hasNext()) {
                queryDto.setBusinessOrgId(iterator.next().getId());
            }
        }
        return accountQueryApi.findAccountByCustomerAndBusiness(queryDto);
    }

    @Override
    public GuanCustomerQueryRespBaseDto queryGuanCustomerDetail(GuanCustomerDetailReqDto guanCustomerDetailReqDto) {
        logger.info("GuanCustomerServiceImpl.queryGuanCustomerDetail()的入参： " + guanCustomerDetailReqDto);
        // Looks up a single customer by id; resolveCustomerDetail turns it into the same response
        // shape used for list rows.
        ResponseDto<CustomerTradeEo> responseDto = customerTradeQueryApi.queryCustomerDetailDto(guanCustomerDetailReqDto.getId());
        return resolveCustomerDetail(responseDto, guanCustomerDetailReqDto.getTenantId());
    }

    /**
     * Always returns a new dto; when the customer lookup fails every field stays null, which is
     * what printCustomerIou then reads.
     */
    private GuanCustomerQueryRespBaseDto resolveCustomerDetail(ResponseDto<CustomerTradeEo> responseDto, Long tenantId) {
        GuanCustomerQueryRespBaseDto respBaseDto = new GuanCustomerQueryRespBaseDto();
        if ("SUCCESS".equals(responseDto.getResult()) && null != responseDto.getData()) {
            CustomerTradeEo eo = responseDto.getData();
            BeanUtils.copyProperties(eo, respBaseDto);

            respBaseDto.setPersonPhone(eo.getPersonPhone() == null ? "" : eo.getPersonPhone() + "");

            respBaseDto.setCreateTime(DateUtil.format(eo.getCreateTime(), YYYY_MM_DD_HH_MM));
            respBaseDto.setUpdateTime(DateUtil.format(eo.getUpdateTime(), YYYY_MM_DD_HH_MM));

            ResponseDto<AccountEo> accountEoResp = getAccountEoResponseDto(tenantId, eo.getId());

            if ("SUCCESS".equals(accountEoResp.getResult()) && accountEoResp.getData() != null) {
                AccountEo data = accountEoResp.getData();
                if (data.getCreditLine().compareTo(new BigDecimal(-1)) != 0) {
                    respBaseDto.setCreditLimit(data.getCreditLine().toString());
                }
                // Points are truncated to an integer here, so 12.50 shows as "12", while the list
                // view would show "12.50".
                respBaseDto.setCustomerPoint(data.getLeftExchangePoints().intValue() + "");
                respBaseDto.setCustomerMoney(data.getMoneyBalance().toString());
                respBaseDto.setTotalConsumePoint(data.getUsedExchangePoints().toString());
            }
        }
        return respBaseDto;
    }

    @Override
    public Long addGuanCustomer(GuanCustomerAddReqDto guanCustomerAddReqDto) {
        logger.info("GuanCustomerServiceImpl.addGuanCustomer()的入参： " + guanCustomerAddReqDto);
        CustomerTradeEo eo = new CustomerTradeEo();
        BeanUtils.copyProperties(guanCustomerAddReqDto, eo);

        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        logger.info("GuanCustomerServiceImpl.createAccount()查询客户cs_user_org表： 入参：{}，结果：{}",
                requestUserId, JSONObject.toJSONString(responseOrgDto));

        if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
            Collection<OrgEo> data = responseOrgDto.getData();
            Iterator<OrgEo> iterator = data.iterator();
            if (iterator.hasNext()) {
                eo.setOrgId(iterator.next().getId());
            }
        }
        // Long.parseLong throws NumberFormatException for a phone that is null or holds non-digit
        // text, and that happens before anything is saved.
        eo.setPersonPhone(Long.parseLong(guanCustomerAddReqDto.getPersonPhone()));

        ResponseDto<Long> longResponseDto = customerTradeApi.saveCustomerByDealer(eo);

        // createAccount runs even when the save failed; in that case the account dto gets only the
        // tenant and org ids, without customer fields.
        createAccount(guanCustomerAddReqDto, longResponseDto);

        return longResponseDto.getData();
    }

    /**
     * Chooses the opening credit line: a non-empty creditLimit string wins, otherwise creditType 0
     * gives -1 and any other type gives 0. So ("5000", any type) gives 5000, ("", 0) gives -1 and
     * ("", 1) gives 0. A non-numeric creditLimit throws NumberFormatException from the BigDecimal
     * constructor.
     */
    private void createAccount(GuanCustomerAddReqDto guanCustomerAddReqDto, ResponseDto<Long> longResponseDto) {
        BigDecimal creditLimit = new BigDecimal(0);
        BaseBillDto dto = new BaseBillDto();
        if (!StringUtils.isEmpty(guanCustomerAddReqDto.getCreditLimit())) {
            creditLimit = new BigDecimal(guanCustomerAddReqDto.getCreditLimit());
        } else if (0 == guanCustomerAddReqDto.getCreditType()) {
            creditLimit = new BigDecimal("-1");
        }

        if ("SUCCESS".equals(longResponseDto.getResult()) && longResponseDto.getData() != null) {
            // Reads the customer back by its new id so that the account carries the stored code
            // and name rather than the request values.
            ResponseDto<CustomerTradeEo> customerDetailDto = customerTradeQueryApi.queryCustomerDetailDto(longResponseDto.getData());
            logger.info("GuanCustomerServiceImpl.createAccount()查询客户cs_customer_trade表： 入参：{}，结果：{}",
                    longResponseDto.getData(), JSONObject.toJSONString(customerDetailDto));

            if ("SUCCESS".equals(customerDetailDto.getResult()) && customerDetailDto.getData() != null) {
                CustomerTradeEo data = customerDetailDto.getData();
                dto.setCustomerId(data.getId());
                dto.setCustomerCode(data.getCustomerCode());
                dto.setCustomerName(data.getCustomerName());

                dto.setCustomerOrgId(data.getId());
                dto.setCustomerTenantId(data.getId());
            }
        }

        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        dto.setBusinessTenantId(guanCustomerAddReqDto.getTenantId());

        ResponseDto<UserEo> userEoResponseDto = userQueryApi.queryEoById(requestUserId);
        logger.info("GuanCustomerServiceImpl.createAccount()查询客户cs_user表： 入参：{}，结果：{}",
                requestUserId, JSONObject.toJSONString(userEoResponseDto));

        // The same first-org lookup as in addGuanCustomer is repeated here to set the business org
        // id on the account.
        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        logger.info("GuanCustomerServiceImpl.createAccount()查询客户cs_user_org表： 入参：{}，结果：{}",
                requestUserId, JSONObject.toJSONString(responseOrgDto));

        if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
            Collection<OrgEo> data = responseOrgDto.getData();
            Iterator<OrgEo> iterator = data.iterator();
            if (iterator.hasNext()) {
                dto.setBusinessOrgId(iterator.next().getId());
            }
        }

        // The credit line is passed next to the bill dto rather than inside it.
        accountApi.createAccount(dto, creditLimit);
    }

    @Override
    public void updateGuanCustomer(GuanCustomerUpdateReqDto guanCustomerUpdateReqDto) {
        logger.info("GuanCustomerServiceImpl.updateGuanCustomer()的入参： " + guanCustomerUpdateReqDto);

        CustomerTradeEo eo = new CustomerTradeEo();
        if (guanCustomerUpdateReqDto.getPersonPhone() != null) {
            eo.setPersonPhone(Long.parseLong(guanCustomerUpdateReqDto.getPersonPhone()));
        }
        // copyProperties runs after the phone is parsed, so the phone value on the entity is
        // whatever the copy leaves there, not necessarily the parsed number.
        BeanUtils.copyProperties(guanCustomerUpdateReqDto, eo);
        customerTradeApi.updateCustomerByDealer(eo);

        // eo.getId() is the id bean-copied from the update request.
        ResponseDto<AccountEo> accountEoResp = getAccountEoResponseDto(guanCustomerUpdateReqDto.getTenantId(), eo.getId());
        if ("SUCCESS".equals(accountEoResp.getResult()) && accountEoResp.getData() != null) {
            // Same credit rule as createAccount; note that an update with an empty creditLimit and
            // a creditType other than 0 sets the line to 0.
            BigDecimal creditLimit = new BigDecimal(0);
            if (!StringUtils.isEmpty(guanCustomerUpdateReqDto.getCreditLimit())) {
                creditLimit = new BigDecimal(guanCustomerUpdateReqDto.getCreditLimit());
            } else if (0 == guanCustomerUpdateReqDto.getCreditType()) {
                creditLimit = new BigDecimal("-1");
            }

            ModifyAccountDto modifyAccoutDto = new ModifyAccountDto();
            modifyAccoutDto.setId(accountEoResp.getData().getId());
            modifyAccoutDto.setCreditLine(creditLimit);
            // Both the credit line and the fixed credit line receive the same value.
            modifyAccoutDto.setFixCreditLine(creditLimit);

            accountApi.updateAccountInfo(modifyAccoutDto);
        }
    }

    @Override
    public void deleteGuanCustomer(GuanCustomerDeleteReqDto guanCustomerDeleteReqDto) {
        logger.info("GuanCustomerServiceImpl.deleteGuanCustomer()的入参： " + guanCustomerDeleteReqDto);
        List<Long> ids = guanCustomerDeleteReqDto.getIds();
        for (Long id : ids) {
            customerTradeApi.delGuanCustomer(id);
        }
    }

    @Override
    public GuanCustomerIouDto printCustomerIou(GuanPrintIouReqDto guanPrintIouReqDto) {
        logger.info("GuanCustomerServiceImpl.printCustomerIou()的入参： " + guanPrintIouReqDto);
        GuanCustomerIouDto guanCustomerIouDto = new GuanCustomerIouDto();
        // 1. 查询债权方信息
        getCreditorInfo(guanCustomerIouDto);

        // 2. 查询债务方信息
        GuanCustomerDetailReqDto guanCustomerDetailReqDto = new GuanCustomerDetailReqDto();
        guanCustomerDetailReqDto.setId(guanPrintIouReqDto.getId());
        guanCustomerDetailReqDto.setTenantId(guanPrintIouReqDto.getTenantId());
        // Reuses the public detail query, so the debtor money is the account money balance text
        // found for this tenant.
        GuanCustomerQueryRespBaseDto respBaseDto = queryGuanCustomerDetail(guanCustomerDetailReqDto);
        if (respBaseDto != null) {
            guanCustomerIouDto.setDebtor(respBaseDto.getCustomerName());
            guanCustomerIouDto.setMoney(respBaseDto.getCustomerMoney());
            guanCustomerIouDto.setDebtorCard(respBaseDto.getLegalPersonId());

            guanCustomerIouDto.setDebtorAddr(getDebtorAddr(respBaseDto));
            // An unset balance yields "" rather than a conversion error.
            guanCustomerIouDto.setMoneyChinese(digitalToChinese(respBaseDto.getCustomerMoney()));
        }

        return guanCustomerIouDto;
    }

    /**
     * 检查客户是否存在
     */
    @Override
    public boolean checkCustomerIsExist(Long tenantId, String customerCode) {
        ResponseDto<List<CustomerTradeEo>> listResponseDto = customerTradeQueryApi.checkCustomerIsExist(customerCode, tenantId);
        if (listResponseDto != null && "SUCCESS".equals(listResponseDto.getResult()) && listResponseDto.getData() != null && listResponseDto.getData().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns "" for null or empty input; any other text must parse as a BigDecimal or the
     * constructor throws NumberFormatException.
     */
    private String digitalToChinese(String customerMoney) {
        if (StringUtils.isEmpty(customerMoney)) {
            return "";
        }
        BigDecimal bigDecimal = new BigDecimal(customerMoney);
        return NumberToCNUtils.number2CNMontrayUnit(bigDecimal);
    }

    /**
     * Resolves province, city and district codes to address text through the area API and appends
     * the street address (a null street adds nothing); returns "" when the lookup does not
     * succeed.
     */
    private String getDebtorAddr(GuanCustomerQueryRespBaseDto respBaseDto) {
        ResponseDto<String> responseDto = areaApi.getAddressByCode(respBaseDto.getOrgProvince(), respBaseDto.getOrgCity(), respBaseDto.getOrgDistrict());
        if ("SUCCESS".equals(responseDto.getResult())) {
            String data = responseDto.getData();
            return data + (respBaseDto.getOrgAddress() == null ? "" : respBaseDto.getOrgAddress());
        }
        return "";
    }

    /**
     * Two lookups: the user record supplies userInfoId, which is then used to fetch the newest
     * user info, giving the company name as creditor and the corporate representative credential
     * code as creditor card. With no request user, or any lookup failing, the creditor fields stay
     * unset.
     */
    private void getCreditorInfo(GuanCustomerIouDto guanCustomerIouDto) {
        Long userId = ServiceContext.getContext().getRequestUserId();
        if (userId != null) {
            ResponseDto<UserEo> userEoResponseDto = userQueryApi.queryEoById(userId);

            if (userEoResponseDto != null && "SUCCESS".equals(userEoResponseDto.getResult()) && userEoResponseDto.getData() != null) {
                UserEo data = userEoResponseDto.getData();
                ResponseDto<UserInfoRespDto> userInfo = userQueryApi.selectNewestUserInfo(data.getUserInfoId(), userId, null);
                if (userInfo != null && "SUCCESS".equals(userInfo.getResult()) && userInfo.getData() != null) {
                    guanCustomerIouDto.setCreditorCard(userInfo.getData().getCorpRepCredCode());
                    guanCustomerIouDto.setCreditor(userInfo.getData().getCompName());
                }
            }
        }
    }

}
