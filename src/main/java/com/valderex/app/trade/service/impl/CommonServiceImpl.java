/*
 * Spring service that wraps the organization, user, customer, account, area and EAS sync APIs and
 * turns their ResponseDto results into plain values for trade code. Most lookups accept a response
 * only when its result equals "SUCCESS" and its data is non-null; otherwise they fall back to an
 * empty list, empty map, empty string, null or a zeroed DTO. The EAS methods share one path: an
 * account id or customer record is resolved into a map keyed by sCompanyId and sCustomerId, and
 * EAS is called only when both values are non-empty. The message helpers fill one MessageMQDto in
 * order, with setMessageTargetByOperateType choosing targets before setMessageRemark builds one
 * remark per listed target.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.lang.BusinessRuntimeException;
import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.OrgDto;
import com.dtyunxi.yundt.center.user.dto.request.UserInfoReqDto;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.valderex.app.trade.dto.bill.CreditAssureEasDto;
import com.valderex.app.trade.dto.customer.CustomerTenantIdOrgIdDto;
import com.valderex.app.trade.service.ICommonService;
import com.valderex.app.trade.service.ICustomerService;
import com.valderex.center.area.api.query.IAreaApi;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.BaseBillDto;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.center.message.dto.MessageMQDto;
import com.valderex.datahub.api.IAccountEasSyncApi;
import com.valderex.datahub.dto.eas.CreditAjustDto;
import com.valderex.datahub.dto.eas.CreditInfoDto;
import com.valderex.dto.BasePageResDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 公共服务
 */
@Service
public class CommonServiceImpl implements ICommonService {

    Logger logger = LoggerFactory.getLogger(CommonServiceImpl.class);

    @Autowired
    private IOrgQueryApi orgQueryApi;

    @Autowired
    private IAreaApi areaApi;

    @Autowired
    private IUserQueryApi userQueryApi;

    @Autowired
    private ICustomerTradeQueryApi customerTradeQueryApi;

    @Autowired
    private IAccountQueryApi accountQueryApi;
    @Autowired
    private ICustomerService customerService;

    @Autowired
    private IAccountEasSyncApi accountEasSyncApi;

    /**
     * Default first page and page size, used when getCreditListByEas receives null paging
     * arguments and by its one-argument overload.
     */
    public static final Integer PAGE_NUM =1;
    public static final Integer PAGE_SIZE =9999;

    /**
     * Map keys written by getCompanyIdAndCustomerId and read back by getCreditListByEas,
     * getCreditByEasContent and getMoneyByEasContent, so every side must use these constants.
     */
    public static final String CUSTOMER_ID = "sCustomerId";
    public static final String COMPANY_ID = "sCompanyId";

    /**
     * 查询组织下所有用户Id
     * @param orgId
     * @return
     */
    @Override
    public List<String> getAllUserIdByOrg(Long orgId) {
        // Stays empty for a null orgId or a failed or empty lookup; ids are turned into strings by
        // concatenation, so a user with a null id adds the text "null".
        List<String> userIdList=new ArrayList<>();
        if(orgId!=null){
            // Any exception, including a null response from the org API, discards the partial list
            // and returns a fresh empty one.
            try{
                ResponseDto<OrgDto> orgDtoResponseDto=orgQueryApi.loadDetailsById(orgId);
                if("SUCCESS".equals(orgDtoResponseDto.getResult())
                        &&orgDtoResponseDto.getData()!=null){
                    List<UserEo> userList=orgDtoResponseDto.getData().getUserList();
                    if(userList!=null&&userList.size()>0){
                        for(UserEo userEo:userList){
                            userIdList.add(userEo.getId()+"");
                        }
                    }
                }
            }catch (Exception e){
                logger.error("查询客户组织信息失败，错误信息{}",e);
                return new ArrayList<>();
            }

        }
        return userIdList;
    }

    /**
     * 查询组织下所有用户手机号
     * @param orgId
     * @return
     */
    @Override
    public List<String> getAllPhoneNumbeByOrg(Long orgId) {
        // Despite its name this list collects phone numbers, and a user without a phone adds a
        // null entry as it is.
        List<String> userIdList=new ArrayList<>();
        if(orgId!=null){
            try{
                ResponseDto<OrgDto> orgDtoResponseDto=orgQueryApi.loadDetailsById(orgId);
                if("SUCCESS".equals(orgDtoResponseDto.getResult())
                        &&orgDtoResponseDto.getData()!=null){
                    List<UserEo> userList=orgDtoResponseDto.getData().getUserList();
                    if(userList!=null&&userList.size()>0){
                        for(UserEo userEo:userList){
                            userIdList.add(userEo.getPhone());
                        }
                    }
                }
            }catch (Exception e){
                logger.error("查询客户组织信息失败，错误信息{}",e);
                return new ArrayList<>();
            }
        }
        return userIdList;
    }

    /**
     * 查询组织下所有用户手机号和用户Id
     * @param orgId
     * @return
     */
    @Override
    public List<String> getAllPhoneNumbeUserIdByOrg(Long orgId) {
        // Collects a phone followed by the id for every user, so two users give [phone1, id1,
        // phone2, id2]; callers must read the list in pairs.
        List<String> userIdList=new ArrayList<>();
        if(orgId!=null){
            try{
                ResponseDto<OrgDto> orgDtoResponseDto=orgQueryApi.loadDetailsById(orgId);
                if("SUCCESS".equals(orgDtoResponseDto.getResult())
                        &&orgDtoResponseDto.getData()!=null){
                    List<UserEo> userList=orgDtoResponseDto.getData().getUserList();
                    if(userList!=null&&userList.size()>0){
                        for(UserEo userEo:userList){
                            userIdList.add(userEo.getPhone());
                            userIdList.add(userEo.getId()+"");
                        }
                    }
                }
            }catch (Exception e){
                logger.error("查询客户组织信息失败，错误信息{}",e);
                return new ArrayList<>();
            }
        }
        return userIdList;
    }
    /**
     * 调用EAS信用额度接口
     * accountId 结算Id
     * @return
     */
    @Override
    public ResponseDto<BasePageResDto<CreditAjustDto>> getCreditListByEas(Long accountId, Integer pageNum, Integer pageSize) {
        //通过结算账户Id查询交易组织和交易客户在EAS的第三方业务Id
        Map<String,String> companyIdAndCustomerId=getCompanyIdAndCustomerId(accountId);

        // The id lookup above runs outside the try, so its failures reach the caller; only the EAS
        // call is guarded, and this empty response is returned unchanged when the ids are missing
        // or the call throws.
        ResponseDto<BasePageResDto<CreditAjustDto>> creditAjustInfo=new ResponseDto<>();
        // Null paging arguments fall back to page 1 and size 9999, so the overload below and
        // callers passing null get the same request.
        if(pageNum==null){
            pageNum=PAGE_NUM;
        }
        if(pageSize==null){
            pageSize=PAGE_SIZE;
        }
        //eas的 company_id
        String sCompanyId=companyIdAndCustomerId.get(COMPANY_ID);
        //eas的 customer_id
        String sCustomerId=companyIdAndCustomerId.get(CUSTOMER_ID);
        try {
            // Both EAS ids must be present; a map missing either key, for example after a failed
            // org lookup, skips the remote call.
            if (StringUtils.isNotEmpty(sCompanyId) && StringUtils.isNotEmpty(sCustomerId)) {
                creditAjustInfo = accountEasSyncApi.getCreditAjustInfo(pageNum,pageSize,sCompanyId, sCustomerId);
            }
        }catch (Exception e){
            logger.error("CommonServiceImpl-getCreditListByEas 调用EAS信用额度异常",e);
        }
        return creditAjustInfo;
    }

    /**
     * 调用EAS信用额度接口
     * accountId 结算Id
     * @return
     */
    @Override
    public ResponseDto<BasePageResDto<CreditAjustDto>> getCreditListByEas(Long accountId) {

        // Delegates with the default page constants.
        return getCreditListByEas(accountId,PAGE_NUM,PAGE_SIZE);
    }

    /**
     *  通过结算账户Id查询交易组织和交易客户在EAS的第三方业务Id
     * @param accountId 结算Id
     * @return
     */
    private Map<String,String> getCompanyIdAndCustomerId(Long accountId){
        // Chains two lookups: the account detail gives a customer id, the customer detail gives
        // the trade record, and the record overload builds the id map; a null id or any
        // non-SUCCESS step yields an empty map, which makes the EAS callers skip their call.
        if(accountId!=null){
            ResponseDto<AccountEo> accountDetail = accountQueryApi.getAccountDetail(accountId);
            if("SUCCESS".equals(accountDetail.getResult())&&accountDetail.getData()!=null){
                AccountEo accountEo=accountDetail.getData();
                ResponseDto<CustomerTradeEo> customerTradeEoResponseDto = customerTradeQueryApi.queryCustomerDetailDto(accountEo.getCustomerId());
                if("SUCCESS".equals(customerTradeEoResponseDto.getResult())&&customerTradeEoResponseDto.getData()!=null){
                    CustomerTradeEo data=customerTradeEoResponseDto.getData();
                    return getCompanyIdAndCustomerId(data);
                }
            }

        }
        return new HashMap<>();
    }

    /**
     * 通过结算客户信息查询交易组织和交易客户在EAS的第三方业务Id
     * @param data
     * @return
     */
    private Map<String, String> getCompanyIdAndCustomerId(CustomerTradeEo data) {
        // The customer key is always written, even with a null value, while the company key is
        // written only when the org lookup succeeds, so the map can hold one key; callers treat a
        // missing or empty value the same way.
        Map<String, String> map = new HashMap<>(2);
        map.put(CUSTOMER_ID,data.getThirdPartyBusiId());

        //交易组织
        ResponseDto<OrgEo> orgEoResponseDto = orgQueryApi.loadByOrgID(data.getOrgId());
        if("SUCCESS".equals(orgEoResponseDto.getResult())&&orgEoResponseDto.getData()!=null){
            map.put(COMPANY_ID,orgEoResponseDto.getData().getThirdPartyBusiId());
        }
        return map;
    }

    /**
     * 商业账号 获取信用额度的可用余额（存在客户Id时， 可以获取eas的信用额度数据  否则默认为0）
     * @param accountId 商业账户Id
     * @return
     */
    @Override
    public CreditAssureEasDto getCreditByEas(Long accountId) {
        //通过结算账户Id查询交易组织和交易客户在EAS的第三方业务Id
        Map<String,String> companyIdAndCustomerId=getCompanyIdAndCustomerId(accountId);
        return getCreditByEasContent(companyIdAndCustomerId);
    }



    /**
     * 接口获取可用余额的实体类
     * @param companyIdAndCustomerId
     * @return
     */
    private CreditAssureEasDto getCreditByEasContent(Map<String, String> companyIdAndCustomerId) {
        // All six amounts start at zero so the caller always gets a complete DTO, even when EAS is
        // skipped, returns no data or throws.
        CreditAssureEasDto creditAssureEasDto=new CreditAssureEasDto();
        creditAssureEasDto.setFixCreditLine(BigDecimal.ZERO);
        creditAssureEasDto.setTempCreditLine(BigDecimal.ZERO);
        creditAssureEasDto.setCreditLine(BigDecimal.ZERO);
        creditAssureEasDto.setOrderIsUsed(BigDecimal.ZERO);
        creditAssureEasDto.setRecBalance(BigDecimal.ZERO);
        creditAssureEasDto.setUseAmount(BigDecimal.ZERO);

        // When either id is empty the EAS call is skipped and this default response goes through
        // the same SUCCESS check below.
        ResponseDto<CreditInfoDto> creditInfo=new ResponseDto<>();
        //eas的 company_id
        String sCompanyId=companyIdAndCustomerId.get(COMPANY_ID);
        //eas的 customer_id
        String sCustomerId=companyIdAndCustomerId.get(CUSTOMER_ID);
        try {
            if (StringUtils.isNotEmpty(sCompanyId) && StringUtils.isNotEmpty(sCustomerId)) {
                logger.info("CustomerServiceImpl-getCreditByEasContent入参：COMPANY_ID：{}，CUSTOMER_ID：{}",sCompanyId,sCustomerId);
                creditInfo = accountEasSyncApi.getCreditInfo(sCompanyId, sCustomerId);
            }
            if ("SUCCESS".equals(creditInfo.getResult()) && creditInfo.getData() != null) {
                CreditInfoDto data = creditInfo.getData();
                // The fixed line is always zero, so creditLine equals the temporary line; for a
                // creditLimit of 5000 both tempCreditLine and creditLine become 5000, and each
                // null amount from EAS becomes zero.
                creditAssureEasDto.setFixCreditLine(BigDecimal.ZERO);
                creditAssureEasDto.setTempCreditLine(data.getCreditLimit() == null ? BigDecimal.ZERO : data.getCreditLimit());
                creditAssureEasDto.setCreditLine(creditAssureEasDto.getTempCreditLine().add(creditAssureEasDto.getFixCreditLine()));
                creditAssureEasDto.setOrderIsUsed(data.getOrderIsUsed() == null ? BigDecimal.ZERO : data.getOrderIsUsed());
                creditAssureEasDto.setRecBalance(data.getRecBalance() == null ? BigDecimal.ZERO : data.getRecBalance());
                creditAssureEasDto.setUseAmount(data.getUseAmount() == null ? BigDecimal.ZERO : data.getUseAmount());
            }
        }catch (Exception e){
            logger.error("CommonServiceImpl-getCreditByEas 调用EAS信用额度异常",e);
        }
        return creditAssureEasDto;
    }

    /**
     * 设置卖家账户相关信息
     * @param orgId 组织Id
     * @param baseBillDto 商业账户基础信息实体
     * @param type 企业类型（卖家 | 买家）
     */
    @Override
    public void setBussinessBillParam(Long orgId, BaseBillDto baseBillDto
            ,Integer type) {
        // The org id is set before the lookup and so stays set when the lookup fails, while the
        // type, code, name and tenant fields are filled only on success; there is no try here, so
        // a remote failure reaches the caller.
        baseBillDto.setBusinessOrgId(orgId);
        ResponseDto<OrgDto> orgDtoResponseDto=orgQueryApi.loadDetailsById(orgId);
        logger.info("CommonServiceImpl.setBussinessBillParam查询卖家组织详情：参数{},结果{}", JSONObject.toJSONString(orgId),JSONObject.toJSONString(orgDtoResponseDto));
        if("SUCCESS".equals(orgDtoResponseDto.getResult())
                &&orgDtoResponseDto.getData()!=null){
            // The type argument is stored only on a successful lookup, so a failed lookup leaves
            // the DTO's business type as the caller set it.
            baseBillDto.setBusinessType(type);
            baseBillDto.setBusinessCode(orgDtoResponseDto.getData().getOrgCode());
            baseBillDto.setBusinessName(orgDtoResponseDto.getData().getFullName());
            baseBillDto.setBusinessTenantId(orgDtoResponseDto.getData().getTenantId());
        }
    }

    /**
     * 商业账号 获取信用额度的可用余额（存在客户Id时， 可以获取eas的信用额度数据  否则默认为0）
     * @param customerTradeEo 结算客户信息
     * @return
     */
    @Override
    public CreditAssureEasDto getCreditByEas(CustomerTradeEo customerTradeEo) {
        //通过结算客户信息查询交易组织和交易客户在EAS的第三方业务Id
        Map<String,String> companyIdAndCustomerId=getCompanyIdAndCustomerId(customerTradeEo);
        // Same as the account-id overload but skips the account and customer lookups because the
        // caller already holds the trade record.
        return getCreditByEasContent(companyIdAndCustomerId);
    }

    /**
     * 商业账号 获取金蝶应收余额
     * @param customerTradeEo 结算客户信息
     * @return
     */
    @Override
    public String getMoneyByEas(CustomerTradeEo customerTradeEo) {
        //通过结算客户信息查询交易组织和交易客户在EAS的第三方业务Id
        Map<String,String> companyIdAndCustomerId=getCompanyIdAndCustomerId(customerTradeEo);
        // Builds the EAS ids from the record and reads the receivable balance as text.
        return getMoneyByEasContent(companyIdAndCustomerId);
    }

    /**
     * 获取金蝶的金额
     * @param companyIdAndCustomerId
     * @return
     */
    private String getMoneyByEasContent(Map<String, String> companyIdAndCustomerId) {
        //eas的 company_id
        String sCompanyId=companyIdAndCustomerId.get(COMPANY_ID);
        //eas的 customer_id
        String sCustomerId=companyIdAndCustomerId.get(CUSTOMER_ID);
        // Returns the balance via BigDecimal.toString, so 1234.50 becomes "1234.50"; missing ids,
        // a non-SUCCESS result or an exception all give the empty string.
        try{
            if (StringUtils.isNotEmpty(sCompanyId) && StringUtils.isNotEmpty(sCustomerId)) {
                logger.info("CustomerServiceImpl-getMoneyByEasContent入参：COMPANY_ID：{}，CUSTOMER_ID：{}",sCompanyId,sCustomerId);
                ResponseDto<BigDecimal> recBalance = accountEasSyncApi.getRecBalance(sCompanyId, sCustomerId);
                if ("SUCCESS".equals(recBalance.getResult()) && recBalance.getData() != null) {
                    BigDecimal data = recBalance.getData();
                    if(data == null){
                        return "";
                    }
                    return  data.toString();
                }
            }
        }catch (Exception e){
            logger.error("CommonServiceImpl-getCreditByEas 调用EAS余额异常",e);
        }
        return "";
    }

    /**
     *  获取商业账号
     * @param baseBillDto 商业账户基础信息实体
     * @return
     */
    @Override
    public AccountEo getAccountBill(BaseBillDto baseBillDto) {
        // Looks the account up by customer, business tenant and business org;
        // setBussinessBillParam fills the org and tenant fields read here, so it has to run on the
        // same DTO first.
        BaseAccountQueryDto  queryDto=new BaseAccountQueryDto();
        queryDto.setCustomerId(baseBillDto.getCustomerId());
        queryDto.setBusinessTenantId(baseBillDto.getBusinessTenantId());
        queryDto.setBusinessOrgId(baseBillDto.getBusinessOrgId());
        ResponseDto<AccountEo> accountByCustomerAndBusiness =
                accountQueryApi.findAccountByCustomerAndBusiness(queryDto);
        if("SUCCESS".equals(accountByCustomerAndBusiness.getResult())&&accountByCustomerAndBusiness.getData()!=null){
            return accountByCustomerAndBusiness.getData();
        }
        // Null means no matching account or a failed query, and callers must check for it.
        return null;
    }

    /**
     * 设置消息中心MQ的目标
     *  (operateType = 1 时发送给组织下所有用户的手机号，否则发送给客户的联系电话)
     * @param orderEo 交易订单实体
     * @param messageMQDto  消息中心MQ的目标实体
     */
    @Override
    public void setMessageTargetByOperateType(TrOrderEo orderEo, MessageMQDto messageMQDto) {
        // Operate type 1 sends to the phones of every user in the org whose id is the order's
        // memberId; any other or null type sends to the customer's contact number.
        if(orderEo.getOperateType()!=null&&orderEo.getOperateType().equals(1)){
            messageMQDto.setUserIdOrPhoneList(getAllPhoneNumbeByOrg(orderEo.getMemberId()));
        }else{
            //通过客户手机发送短信，
            CustomerTradeEo customerTradeEo=customerService.queryCustomerTradeEoById(orderEo.getCustomerId());
            // A missing customer or contact number leaves the target unset; the number is stored
            // through toString.
            if(customerTradeEo!=null&&customerTradeEo.getContactNumber()!=null){
                messageMQDto.setUserIdOrPhone(customerTradeEo.getContactNumber().toString());
            }
        }
    }

    /**
     * 设置消息中心的参数
     *   remarkMap 以每个发送目标为key，值为订单Id和订单号的JSON，例如 {"orderId":"2222","orderNo":"1111"}
     * @param order
     * @param messageMQDto
     */
    @Override
    public void setMessageRemark(TrOrderEo order, MessageMQDto messageMQDto) {
        // Each target in the list maps to the same JSON of order id and number; duplicate targets
        // collapse into one entry, and a message whose only target is the single phone set above
        // gets an empty map because just the list is read.
        Map<String,String> remarkMap = new HashMap<>(1);
        Map<String,String> orderIdAndOrderNo = new HashMap<>(2);
        // A null order id throws here, before any remark is built.
        orderIdAndOrderNo.put("orderId",order.getId().toString());
        orderIdAndOrderNo.put("orderNo",order.getOrderNo());
        if(messageMQDto.getUserIdOrPhoneList()!=null)
        for (String target : messageMQDto.getUserIdOrPhoneList()) {
            remarkMap.put(target,JSONObject.toJSONString(orderIdAndOrderNo));
        }
        messageMQDto.setRemarkMap(remarkMap);
    }

    /**
     *   根据客户信息拿到用户信息
     * @param customerId  客户Id
     * @return
     */
    @Override
    public UserEo getUserEoByCustomerId(Long customerId) {
        // Stays null when the customer lookup fails, the customer has no social credit code or no
        // user matches that code.
        UserEo userEo=null;
        // 如果客户Id不存在 抛异常
        if(customerId==null){
            throw new BusinessRuntimeException("客户Id必传");
        }
        //通过客户Id查询客户详情
        ResponseDto<CustomerTradeEo> responseDto = customerTradeQueryApi.queryCustomerDetailDto(customerId);
        if("SUCCESS".equals(responseDto.getResult()) && responseDto.getData()!=null){
            CustomerTradeEo dto = responseDto.getData();
            if(dto != null){
                if(!StringUtils.isEmpty(dto.getSocialCreditCode())){
                    //若存在信用代码 根据 信用代码  区分 企业或者个人
                    UserInfoReqDto useRequest=new UserInfoReqDto();
                    // Looks the user up by the customer's social credit code with registration
                    // type 2.
                    useRequest.setSocialCreditCode(dto.getSocialCreditCode());
                    useRequest.setRegistType(2);
                    ResponseDto<UserEo> userInfoReponseDto=userQueryApi.loadUserInfo(useRequest);
                    logger.info("CommonServiceImpl.getUserEoByCustomerId【根据社会信用代码获取用户信息】：参数{},结果{}", JSONObject.toJSONString(useRequest),JSONObject.toJSONString(userInfoReponseDto));
                    if("SUCCESS".equals(userInfoReponseDto.getResult())&&userInfoReponseDto.getData()!=null){
                        userEo=userInfoReponseDto.getData();
                    }else {
                        logger.info("CommonServiceImpl.getUserEoByCustomerId 找不到该信用的代码的用户 socialCreditCode：{}",dto.getSocialCreditCode());
                    }
                }else{
                    logger.info("CommonServiceImpl.getUserEoByCustomerId 该用户没有信用代码 dto：{}",JSONObject.toJSONString(dto));
                }
            }
        }
        return userEo;
    }

    /**
     * 根据用户ID 拿到同一租户下属于同一用户信息的所有用户ID
     * @param userId
     * @return
     */
    @Override
    public List<Long> getAllUserIdByUserId(Long userId) {
        // Loads the user, lists every user of that user's tenant and keeps those whose userInfoId
        // equals the user's own, so the result includes the given user; an unknown user id or
        // failed query gives an empty list.
        List<Long> userIds=new ArrayList<>();
        ResponseDto<UserEo> userEoResponseDto=userQueryApi.queryEoById(userId);
        if ("SUCCESS".equals(userEoResponseDto.getResult()) && userEoResponseDto.getData() != null) {
            UserEo data = userEoResponseDto.getData();
            // Both the tenant id and the userInfoId come from this first lookup, so the filter
            // below needs its success.
            ResponseDto<List<UserEo>> listResponseDto=userQueryApi.selectByTenantId(data.getTenantId());
            if("SUCCESS".equals(listResponseDto.getResult()) && listResponseDto.getData()!=null){
                List<UserEo> userEos=listResponseDto.getData();
                if(CollectionUtils.isNotEmpty(userEos)){
                    for (UserEo userEo : userEos) {
                        if(userEo.getUserInfoId().equals(data.getUserInfoId())){
                            userIds.add(userEo.getId());
                        }
                    }
                }
            }
        }
        return userIds;
    }

    /**
     * 地区代码转换成中文 返回 详细地址
     * @param province
     * @param city
     * @param district
     * @param detail
     * @return
     */
    @Override
    public String getDebtorAddr(String province, String city, String district,String detail) {
        // Turns the three area codes into text through the area API and appends the detail, with a
        // null detail adding nothing; a non-SUCCESS result returns the empty string even when a
        // detail was given.
        ResponseDto<String> responseDto=areaApi.getAddressByCode(province,city,district);
        if("SUCCESS".equals(responseDto.getResult())){
            String data=responseDto.getData();
            return data+(detail==null?"":detail);
        }
        return "";
    }

    /**
     * 通过客户Id 拿到用户所属租户Id和组织ID
     * @param customerId
     * @return
     */
    @Override
    public CustomerTenantIdOrgIdDto getOrgIdAndTenantId(Long customerId) {
        // Unlike getUserEoByCustomerId this method throws when the social credit code, the user or
        // the org is missing, but a failed customer lookup still returns this DTO with null tenant
        // and org.
        CustomerTenantIdOrgIdDto customerTenantIdOrgIdDto=new CustomerTenantIdOrgIdDto();
        // 如果客户Id不存在 抛异常
        if(customerId==null){
            throw new BusinessRuntimeException("客户Id必传");
        }
        //通过客户Id查询客户详情
        ResponseDto<CustomerTradeEo> responseDto = customerTradeQueryApi.queryCustomerDetailDto(customerId);
        if("SUCCESS".equals(responseDto.getResult()) && responseDto.getData()!=null){
            CustomerTradeEo dto = responseDto.getData();
            if(dto != null){
                if(StringUtils.isEmpty(dto.getSocialCreditCode())){
                    throw new BusinessRuntimeException("该用户没有信用代码");
                }
                //若存在信用代码 根据 信用代码  区分 企业或者个人
                UserInfoReqDto useRequest=new UserInfoReqDto();
                useRequest.setSocialCreditCode(dto.getSocialCreditCode());
                useRequest.setRegistType(2);
                ResponseDto<UserEo> userInfoReponseDto=userQueryApi.loadUserInfo(useRequest);
                logger.info("CommonServiceImpl.getOrgIdAndTenantId【根据社会信用代码获取用户信息】：参数{},结果{}", JSONObject.toJSONString(useRequest),JSONObject.toJSONString(userInfoReponseDto));
                if("SUCCESS".equals(userInfoReponseDto.getResult())&&userInfoReponseDto.getData()!=null){
                    UserEo data=userInfoReponseDto.getData();
                    // The tenant id is set before the org query, though a failed org query throws
                    // and discards the DTO.
                    customerTenantIdOrgIdDto.setTenantId(data.getTenantId());
                    // Queries the user's orgs with the property value 1.
                    ResponseDto<List<OrgEo>> responseOrgDto=orgQueryApi.queryListByUserIdAndProp(data.getId(), 1);
                    logger.info("CommonServiceImpl.getOrgIdAndTenantId【根据用户ID获取组织】：参数{},结果{}",  JSONObject.toJSONString(data.getId()),JSONObject.toJSONString(responseOrgDto));
                    if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
                        Collection<OrgEo> orgDtoData=responseOrgDto.getData();
                        // Only the first org returned is used, so with several orgs the API's
                        // order decides which id is kept.
                        if(orgDtoData.size()>0){
                            customerTenantIdOrgIdDto.setOrgId(orgDtoData.iterator().next().getId());
                        }else{
                            throw new BusinessRuntimeException("该用户没有组织信息");
                        }
                    }else{
                        throw new BusinessRuntimeException("该用户没有组织信息Id");
                    }

                }else{
                    throw new BusinessRuntimeException("找不到该信用的代码的用户");
                }
            }
        }
        return customerTenantIdOrgIdDto;
    }
}
