/*
 * Handles receipt bills of type BULTER_RECEIVABLES: listing, detail, add, update, draft deletion,
 * invalidation, anti-audit, audit-log lookup and a customer account lookup. Each operation turns
 * its request DTO into a bill-center DTO, filling customer, shop, maker and org data from the
 * customer, user and org query APIs, then calls the water-bill API. Responses are mapped back only
 * when their result is "SUCCESS"; otherwise an empty result object or null is returned. The
 * requesting user id comes from ServiceContext, and the business org id is always the first org
 * returned for that user. Add and update with the complete status, invalidation and anti-audit
 * also call updateCustomerMoney, which shifts the customer's string-stored balance by the paid
 * amount or by the old-to-new difference.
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
import com.valderex.app.trade.dto.billReceipt.AntiAuditReceiptRespDto;
import com.valderex.app.trade.dto.billReceipt.BillLogDto;
import com.valderex.app.trade.dto.billReceipt.GuanAntiAuditReceiptReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptAccountReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptAddReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptDeleteReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptDetailReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptQueryReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptQueryRespBaseDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptQueryRespDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptUpdateReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanInvalidReceiptReqDto;
import com.valderex.app.trade.dto.userShop.UserShopDetailReqDto;
import com.valderex.app.trade.dto.userShop.UserShopDetailRespDto;
import com.valderex.app.trade.service.IGuanBillReceiptService;
import com.valderex.app.trade.service.IUserShopService;
import com.valderex.center.bill.api.IWaterBillApi;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.bill.api.query.IWaterBillQueryApi;
import com.valderex.center.bill.dto.request.AddReceiptDto;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.ModifyReceiptDto;
import com.valderex.center.bill.dto.request.WaterBillQueryDto;
import com.valderex.center.bill.dto.response.WaterBillListDto;
import com.valderex.center.bill.enums.BillPayType;
import com.valderex.center.bill.enums.BillStatus;
import com.valderex.center.bill.enums.BillType;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.bill.eo.BillLogEo;
import com.valderex.center.bill.eo.WaterBillEo;
import com.valderex.center.customer.api.ICustomerTradeApi;
import com.valderex.center.customer.api.IMessageApi;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.utils.ChineseToPinYinUtils;
import com.valderex.utils.DateTimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Spring bean holding only the injected API clients and a logger, so all per-request data arrives
 * through method parameters and ServiceContext.
 */
@Service("guanBillReceiptService")
public class GuanBillReceiptServiceImpl implements IGuanBillReceiptService {
    /**
     * Layout used to parse incoming business date strings in add, update and anti-audit, and to
     * format bill dates for output, so clients must send dates in this exact form.
     */
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    /**
     * Minute-precision layout, used only for the creation time of anti-audit log entries.
     */
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    private Logger logger = LoggerFactory.getLogger(GuanBillReceiptServiceImpl.class);
    @Autowired
    private IWaterBillApi waterBillApi;
    @Autowired
    private IWaterBillQueryApi waterBillQueryApi;
    @Autowired
    private ICustomerTradeQueryApi customerTradeQueryApi;
    @Autowired
    IOrgQueryApi orgQueryApi;
    @Autowired
    IUserQueryApi userQueryApi;
    @Autowired
    IUserShopService iUserShopService;
    @Autowired
    IAccountQueryApi accountQueryApi;
    @Autowired
    ICustomerTradeApi customerTradeApi;
    @Autowired
    private IMessageApi messageApi;

    /**
     * Builds a WaterBillQueryDto from the request, scopes it to the caller's tenant and first org,
     * forces the receipt bill type and delegates paging and filtering to billReconQuery.
     */
    @Override
    public GuanBillReceiptQueryRespDto queryGuanBillReceiptList(GuanBillReceiptQueryReqDto guanBillReceiptQueryReqDto) {
        logger.info("GuanBillReceiptServiceImpl.queryGuanBillReceiptList() 入参：" + guanBillReceiptQueryReqDto);
        WaterBillQueryDto requestDto = new WaterBillQueryDto();
        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        BeanUtils.copyProperties(guanBillReceiptQueryReqDto, requestDto);
        requestDto.setBusinessTenantId(guanBillReceiptQueryReqDto.getTenantId());
        // Only the first org of the returned list is used; a failed call or an empty list leaves
        // businessOrgId unset, so the query is not narrowed by org.
        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
            Collection<OrgEo> data = (Collection<OrgEo>) responseOrgDto.getData();
            Iterator<OrgEo> iterator = data.iterator();
            if (iterator.hasNext()) {
                requestDto.setBusinessOrgId(iterator.next().getId());
            }
        }
        // Copies the request a second time after the org id is set; the bill type, end date and
        // status assigned below are applied afterwards and so take precedence over the copied
        // values.
        BeanUtils.copyProperties(guanBillReceiptQueryReqDto, requestDto);
        // The bill type is fixed here, so callers can never list other bill types through this
        // method.
        requestDto.setBillType(BillType.BULTER_RECEIVABLES);
        if (requestDto.getBillEndDate() != null) {
            // Moves the end date to 23:59:59 of the same day so that bills created on the last
            // selected day still fall inside the range.
            requestDto.setBillEndDate(getLastSecond(requestDto.getBillEndDate()));
        }
        if (guanBillReceiptQueryReqDto.getStatus() != null) {
            // The request carries a status code that is converted to the BillStatus enum; a null
            // status leaves the filter as copied.
            requestDto.setStatus(BillStatus.getBillStatus(guanBillReceiptQueryReqDto.getStatus()));
        }
        ResponseDto<PageInfo<WaterBillListDto>> responseDto = waterBillQueryApi.billReconQuery(requestDto);
        return resolveListResult(responseDto);
    }

    /**
     * 转换结果
     */
    private GuanBillReceiptQueryRespDto resolveListResult(ResponseDto<PageInfo<WaterBillListDto>> responseDto) {
        // Number of calendar months, counting the current one, within which a completed receipt is
        // flagged with audit = 1.
        Integer limitMonths = 2;
        GuanBillReceiptQueryRespDto targetDto = new GuanBillReceiptQueryRespDto();
        List<GuanBillReceiptQueryRespBaseDto> list = new ArrayList<>();
        PageInfo<WaterBillListDto> data = responseDto.getData();
        // On a failed or empty response the result keeps no paging data and a null list, not an
        // empty one.
        if ("SUCCESS".equals(responseDto.getResult()) && null != data) {
            targetDto.setPageNum(data.getPageNum());
            targetDto.setPages(data.getPages());
            targetDto.setPageSize(data.getPageSize());
            targetDto.setTotal(data.getTotal());
            BeanUtils.copyProperties(data, targetDto);
            List<WaterBillListDto> eos = data.getList();
            if (CollectionUtils.isNotEmpty(eos)) {
                for (WaterBillListDto eo : eos) {
                    GuanBillReceiptQueryRespBaseDto targetItem = new GuanBillReceiptQueryRespBaseDto();
                    // Each row is built from the nested WaterBillEo; any other fields of
                    // WaterBillListDto are not carried over.
                    WaterBillEo waterBillEo = eo.getWaterBillEo();
                    BeanUtils.copyProperties(waterBillEo, targetItem);
                    if (waterBillEo.getBusinessDate() != null) {
                        targetItem.setBusinessDate(DateUtil.format(waterBillEo.getBusinessDate(), YYYY_MM_DD_HH_MM_SS));
                    }
                    targetItem.setCreatePerson(waterBillEo.getMaker());
                    // Only completed bills can receive the audit flag; rows in any other status
                    // leave it unset.
                    if (BillStatus.COMPLETE.getCode().equals(waterBillEo.getStatus())) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        // With limitMonths = 2 the calendar moves back 2 - 1 = 1 month and then to
                        // day 1, so when today is the 20th, the cutoff is the 1st of last month;
                        // DateTimeUtils.getBeforeDawn then turns that instant into the value
                        // compared against.
                        calendar.add(Calendar.MONTH, -(limitMonths.intValue() - 1));
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        // A completed bill created on or after the cutoff is flagged; older ones
                        // stay unflagged. getCreateTime must be non-null here or compareTo throws.
                        if (waterBillEo.getCreateTime().compareTo(DateTimeUtils.getBeforeDawn(calendar.getTime())) >= 0) {
                            targetItem.setAudit(1);
                        }
                    }
                    list.add(targetItem);
                }
            }
            // The list is set even when the page had no rows, giving an empty list in that case.
            targetDto.setList(list);
        }
        return targetDto;
    }

    /**
     * 详情
     */
    @Override
    public GuanBillReceiptQueryRespBaseDto queryGuanBillReceiptDetail(GuanBillReceiptDetailReqDto guanBillReceiptDetailReqDto) {
        // Fetches one bill by id and maps it; the mapper always returns a non-null object, empty
        // when the lookup did not succeed.
        logger.info("GuanBillReceiptServiceImpl.queryGuanBillReceiptDetail() 入参：" + guanBillReceiptDetailReqDto);
        ResponseDto<WaterBillEo> detail = waterBillQueryApi.getDetail(guanBillReceiptDetailReqDto.getId());
        return resolveDetailResolve(detail);
    }

    /**
     * 转换结果
     */
    private GuanBillReceiptQueryRespBaseDto resolveDetailResolve(ResponseDto<WaterBillEo> detail) {
        // Empty DTO returned unchanged when the result is not SUCCESS or the data is null.
        GuanBillReceiptQueryRespBaseDto target = new GuanBillReceiptQueryRespBaseDto();
        if ("SUCCESS".equals(detail.getResult()) && detail.getData() != null) {
            WaterBillEo waterBillEo = detail.getData();
            BeanUtils.copyProperties(waterBillEo, target);
            // The creation time is formatted only inside this branch, so it is converted to text
            // only when the bill also has a business date.
            if (waterBillEo.getBusinessDate() != null) {
                target.setBusinessDate(DateUtil.format(waterBillEo.getBusinessDate(), YYYY_MM_DD_HH_MM_SS));
                target.setCreateTime(DateUtil.format(waterBillEo.getCreateTime(), YYYY_MM_DD_HH_MM_SS));
            }
            target.setCreatePerson(waterBillEo.getMaker());
        }
        return target;
    }

    /**
     * Creates a receipt: collects customer, shop, maker, business name and org, fills default
     * names and acronyms, stores the bill, then adjusts the customer balance for completed
     * receipts and sends the SMS. Returns the new bill id, or null when the store call fails.
     */
    @Override
    public Long addGuanBillReceipt(GuanBillReceiptAddReqDto guanBillReceiptAddReqDto) {
        logger.info("GuanBillReceiptServiceImpl.addGuanBillReceipt() 入参：" + guanBillReceiptAddReqDto);
        // The caller's user id drives the shop, maker, business-name and org lookups below.
        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        AddReceiptDto dto = new AddReceiptDto();
        BeanUtils.copyProperties(guanBillReceiptAddReqDto, dto);
        // This customer response is kept and reused later by sendMessage, so the phone check there
        // relies on this single lookup.
        ResponseDto<CustomerTradeEo> customerDetailDto = customerTradeQueryApi.queryCustomerDetailDto(guanBillReceiptAddReqDto.getCustomerId());
        logger.info("GuanBillReceiptServiceImpl.addGuanBillReceipt()查询客户cs_customer_trade表： 入参：{}，结果：{}", guanBillReceiptAddReqDto.getCustomerId(), JSONObject.toJSONString(customerDetailDto));
        if ("SUCCESS".equals(customerDetailDto.getResult()) && customerDetailDto.getData() != null) {
            CustomerTradeEo data = customerDetailDto.getData();
            // The customer record id is written into customerId, customerOrgId and
            // customerTenantId alike; if the lookup fails these keep whatever the request copy
            // supplied.
            dto.setCustomerId(data.getId());
            dto.setCustomerCode(data.getCustomerCode());
            dto.setCustomerName(data.getCustomerName());
            dto.setCustomerOrgId(data.getId());
            dto.setCustomerTenantId(data.getId());
        }
        // The tenant of the request, not of the customer, becomes the business tenant.
        dto.setBusinessTenantId(guanBillReceiptAddReqDto.getTenantId());
        ResponseDto<UserEo> userEoResponseDto = userQueryApi.queryEoById(requestUserId);
        logger.info("GuanBillReceiptServiceImpl.addGuanBillReceipt()查询客户cs_user表： 入参：{}，结果：{}", requestUserId, JSONObject.toJSONString(userEoResponseDto));
        if ("SUCCESS".equals(userEoResponseDto.getResult()) && userEoResponseDto.getData() != null) {
            UserEo data = userEoResponseDto.getData();
            UserShopDetailReqDto userShopDetailReqDto = new UserShopDetailReqDto();
            userShopDetailReqDto.setId(data.getShopId());
            userShopDetailReqDto.setTenantId(guanBillReceiptAddReqDto.getTenantId());
            // The shop is loaded from the user's shopId within the request tenant; its name
            // becomes shopName.
            UserShopDetailRespDto shopDetailRespDto = iUserShopService.loadUserShop(userShopDetailReqDto);
            logger.info("GuanBillReceiptServiceImpl.addGuanBillReceipt()查询客户cs_shop表： 入参：{}，结果：{}", JSONObject.toJSONString(userShopDetailReqDto), JSONObject.toJSONString(shopDetailRespDto));
            dto.setShopId(data.getShopId());
            dto.setShopName(shopDetailRespDto.getName());
            // The user's login name is stored as the maker of the receipt.
            dto.setMarker(data.getUserName());
            // The latest user info supplies the company name used as businessName; when the call
            // fails businessName stays empty and is defaulted below.
            ResponseDto<UserInfoRespDto> userInfoRespDtoResponseDto = userQueryApi.selectNewestUserInfo(data.getUserInfoId(), null, 1);
            logger.info("GuanBillReceiptServiceImpl.addGuanBillReceipt-查询用户补充信息获取商户名称--入参：{}， 出参：{}", data.getUserInfoId(), JSONObject.toJSONString(userInfoRespDtoResponseDto));
            if ("SUCCESS".equals(userInfoRespDtoResponseDto.getResult()) && userInfoRespDtoResponseDto.getData() != null) {
                dto.setBusinessName(userInfoRespDtoResponseDto.getData().getCompName());
            }
        }
        // Same first-org rule as in the list query: only the first returned org sets
        // businessOrgId.
        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        logger.info("GuanBillReceiptServiceImpl.addGuanBillReceipt()查询客户cs_org表： 入参：{}，结果：{}", requestUserId, JSONObject.toJSONString(responseOrgDto));
        if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
            Collection<OrgEo> data = (Collection<OrgEo>) responseOrgDto.getData();
            Iterator<OrgEo> iterator = data.iterator();
            if (iterator.hasNext()) {
                dto.setBusinessOrgId(iterator.next().getId());
            }
        }
        // Acronyms are the first letters of the pinyin of the name; an empty customer name is
        // first replaced by a fixed placeholder so the acronym is never built from an empty
        // string.
        if (!StringUtils.isEmpty(dto.getCustomerName())) {
            dto.setCustomerAcronym(ChineseToPinYinUtils.converterToFirstSpell(dto.getCustomerName()));
        } else {
            dto.setCustomerName("未知客户");
            dto.setCustomerAcronym(ChineseToPinYinUtils.converterToFirstSpell(dto.getCustomerName()));
        }
        // The business name gets the same treatment, with its own placeholder when no company name
        // was found.
        if (!StringUtils.isEmpty(dto.getBusinessName())) {
            dto.setBusinessAcronym(ChineseToPinYinUtils.converterToFirstSpell(dto.getBusinessName()));
        } else {
            dto.setBusinessName("未知经销商");
            dto.setBusinessAcronym(ChineseToPinYinUtils.converterToFirstSpell(dto.getBusinessName()));
        }
        // The business date must be in yyyy-MM-dd HH:mm:ss form; the request's actual payment
        // becomes the bill amount.
        dto.setBusinessDate(DateUtil.parse(guanBillReceiptAddReqDto.getBusinessDate(), YYYY_MM_DD_HH_MM_SS));
        dto.setAmount(guanBillReceiptAddReqDto.getActualPayment());
        // Pay type and status arrive as codes and are mapped to their enums before the store call.
        dto.setBillPayType(BillPayType.getBillPayType(guanBillReceiptAddReqDto.getPayType()));
        dto.setStatus(BillStatus.getBillStatus(guanBillReceiptAddReqDto.getStatus()));
        logger.info("GuanBillReceiptServiceImpl.addGuanBillReceipt()新增收款单入参： 入参：{}", JSONObject.toJSONString(dto));
        ResponseDto<Long> responseDto = waterBillApi.addReceiptWaterBill(dto);
        // When storing fails the method returns null at once, so neither the balance update nor
        // the SMS happens.
        if (!"SUCCESS".equals(responseDto.getResult())) {
            return null;
        }
        BigDecimal actualPayment = guanBillReceiptAddReqDto.getActualPayment();
        Long customerId = guanBillReceiptAddReqDto.getCustomerId();
        // The balance is raised only for receipts created directly as complete, and only when both
        // amount and customer are known; drafts leave it unchanged.
        if (BillStatus.COMPLETE.getCode().equals(guanBillReceiptAddReqDto.getStatus()) && actualPayment != null && customerId != null) {
            updateCustomerMoney(actualPayment, customerId);
        }
        logger.info("GuanBillReceiptServiceImpl-addGuanBillReceipt()收款单发送消息--前： 入参：{}", JSONObject.toJSONString(customerDetailDto));
        // The SMS is attempted for any successfully stored receipt, whatever its status.
        sendMessage(requestUserId, dto, customerDetailDto);
        if ("SUCCESS".equals(responseDto.getResult())) {
            return responseDto.getData();
        }
        return null;
    }

    /**
     * 新增是否需要发送短信
     */
    private void sendMessage(Long requestUserId, AddReceiptDto dto, ResponseDto<CustomerTradeEo> customerDetailDto) {
        if ("SUCCESS".equals(customerDetailDto.getResult()) && customerDetailDto.getData() != null && customerDetailDto.getData().getPersonPhone() != null) {
            logger.info("GuanBillReceiptServiceImpl-addGuanBillReceipt()收款单发送消息： 入参：{}", customerDetailDto.getData().getPersonPhone());
            messageApi.sendMssage(customerDetailDto.getData().getPersonPhone() + "", "BILL_RECEIPT_ADD_MESSAGE_SMS");
        }
    }

    /**
     * 修改客户余额
     *
     * @param amount     实付
     * @param customerId 客户id
     */
    private void updateCustomerMoney(BigDecimal amount, Long customerId) {
        ResponseDto<CustomerTradeEo> customerTradeEoResponseDto = customerTradeQueryApi.queryCustomerDetailDto(customerId);
        if ("SUCCESS".equals(customerTradeEoResponseDto.getResult()) && customerTradeEoResponseDto.getData() != null) {
            CustomerTradeEo customerTradeEo = customerTradeEoResponseDto.getData();
            String customerMoney = customerTradeEo.getCustomerMoney();
            // An empty stored balance is treated as zero, so a first receipt of 50 yields "50".
            if (StringUtils.isEmpty(customerMoney)) {
                customerMoney = "0";
            }
            BigDecimal currentMoney = new BigDecimal(customerMoney);
            // Example: stored "120.50" plus 30 gives "150.50". A non-numeric stored value makes
            // the BigDecimal constructor throw and nothing is written.
            BigDecimal sum = currentMoney.add(amount);
            customerTradeEo.setCustomerMoney(sum.toString());
            // Nothing is written when the customer lookup fails, so the balance silently stays as
            // it was.
            customerTradeApi.updateCustomerByDealer(customerTradeEo);
        }

    }

    /**
     * Updates a receipt with refreshed customer data and the requested status, then adds the
     * request amount to the balance when the new status is complete.
     */
    @Override
    public void updateGuanBillReceipt(GuanBillReceiptUpdateReqDto guanBillReceiptUpdateReqDto) {
        logger.info("GuanBillReceiptServiceImpl.updateGuanBillReceipt() 入参：" + guanBillReceiptUpdateReqDto);
        ModifyReceiptDto dto = new ModifyReceiptDto();
        BeanUtils.copyProperties(guanBillReceiptUpdateReqDto, dto);
        // An empty business date is left as copied instead of being parsed.
        if (!StringUtils.isEmpty(guanBillReceiptUpdateReqDto.getBusinessDate())) {
            dto.setBusinessDate(DateUtil.parse(guanBillReceiptUpdateReqDto.getBusinessDate(), YYYY_MM_DD_HH_MM_SS));
        }

        dto.setBillPayType(BillPayType.getBillPayType(guanBillReceiptUpdateReqDto.getBillPayType()));
        // As in add, a failed customer lookup leaves the copied customer fields untouched.
        ResponseDto<CustomerTradeEo> customerDetailDto = customerTradeQueryApi.queryCustomerDetailDto(guanBillReceiptUpdateReqDto.getCustomerId());
        if ("SUCCESS".equals(customerDetailDto.getResult()) && customerDetailDto.getData() != null) {
            CustomerTradeEo data = customerDetailDto.getData();
            dto.setCustomerId(data.getId());
            dto.setCustomerCode(data.getCustomerCode());
            dto.setCustomerName(data.getCustomerName());
            dto.setCustomerOrgId(data.getId());
            dto.setCustomerTenantId(data.getId());
        }
        logger.info("GuanBillReceiptServiceImpl.addGuanBillReceipt()修改收款单入参： 入参：{}", JSONObject.toJSONString(dto));
        // The status is passed separately from the DTO; the call's response is not inspected
        // before the balance step.
        waterBillApi.updateReceiptWaterBill(dto, BillStatus.getBillStatus(guanBillReceiptUpdateReqDto.getStatus()));
        // The full request amount is added whenever the new status is complete and both amount and
        // customer are present.
        if (BillStatus.COMPLETE.getCode().equals(guanBillReceiptUpdateReqDto.getStatus()) && guanBillReceiptUpdateReqDto.getCustomerId() != null && guanBillReceiptUpdateReqDto.getAmount() != null) {
            updateCustomerMoney(guanBillReceiptUpdateReqDto.getAmount(), guanBillReceiptUpdateReqDto.getCustomerId());
        }

    }

    /**
     * Deletes draft receipts one id at a time in list order; a null id list does nothing.
     */
    @Override
    public void deleteGuanBillReceipt(GuanBillReceiptDeleteReqDto guanBillReceiptDeleteReqDto) {
        logger.info("GuanBillReceiptServiceImpl.deleteGuanBillReceipt() 入参：" + guanBillReceiptDeleteReqDto);
        if (guanBillReceiptDeleteReqDto.getIds() != null) {
            List<Long> ids = guanBillReceiptDeleteReqDto.getIds();
            for (Long id : ids) {
                waterBillApi.deleteReceiptDraftBill(id);
            }
        }
    }

    /**
     * Looks up the customer's account under the caller's tenant and first org, returning it in the
     * receipt DTO shape.
     */
    @Override
    public GuanBillReceiptQueryRespBaseDto findAccountByCustomerAndBusiness(GuanBillReceiptAccountReqDto guanBillReceiptAccountReqDto) {
        logger.info("GuanBillReceiptServiceImpl.findAccountByCustomerAndBusiness() 入参：" + JSONObject.toJSONString(guanBillReceiptAccountReqDto));
        BaseAccountQueryDto requestDto = new BaseAccountQueryDto();
        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        requestDto.setCustomerId(guanBillReceiptAccountReqDto.getCustomerId());
        requestDto.setBusinessTenantId(guanBillReceiptAccountReqDto.getTenantId());
        // Same first-org rule as the other lookups; a failed call leaves businessOrgId unset.
        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
            Collection<OrgEo> data = (Collection<OrgEo>) responseOrgDto.getData();
            Iterator<OrgEo> iterator = data.iterator();
            if (iterator.hasNext()) {
                requestDto.setBusinessOrgId(iterator.next().getId());
            }
        }
        ResponseDto<AccountEo> responseDto = accountQueryApi.findAccountByCustomerAndBusiness(requestDto);
        logger.info("GuanBillReceiptServiceImpl.addGuanBillReceipt()修改收款单入参： 入参：{},结果：{}", JSONObject.toJSONString(requestDto), JSONObject.toJSONString(responseDto));
        // The mapper returns an empty DTO when the account call did not succeed.
        return resolveDetailBodyResolve(responseDto);
    }

    /**
     * Invalidates a receipt, then subtracts its stored actual payment from the customer balance.
     */
    @Override
    public void invalidReceipt(GuanInvalidReceiptReqDto guanInvalidReceiptReqDto) {
        // No month limit is applied; null is passed through to the bill API.
        Integer limitMonths = null;
        logger.info("GuanBillReceiptServiceImpl.addGuanBillReceipt()作废收款单入参：id：{},remark：{},limitMonths：{}", guanInvalidReceiptReqDto.getId(), guanInvalidReceiptReqDto.getRemark(), limitMonths);
        waterBillApi.invalidReceiptWaterBill(guanInvalidReceiptReqDto.getId(), guanInvalidReceiptReqDto.getRemark(), limitMonths);
        GuanBillReceiptDetailReqDto guanBillReceiptDetailReqDto = new GuanBillReceiptDetailReqDto();
        guanBillReceiptDetailReqDto.setId(guanInvalidReceiptReqDto.getId());
        //查询待作废金额
        GuanBillReceiptQueryRespBaseDto detailDto = this.queryGuanBillReceiptDetail(guanBillReceiptDetailReqDto);
        if (detailDto != null && detailDto.getActualPayment() != null && detailDto.getCustomerId() != null) {
            // Example: invalidating a receipt of 100 lowers the balance by 100, applied as adding
            // -100.
            updateCustomerMoney(detailDto.getActualPayment().negate(), detailDto.getCustomerId());
        }

    }

    /**
     * Reverses an approved receipt and resubmits it with the request's data, rebuilding the same
     * AddReceiptDto as add, then moves the balance by the difference between new and old amounts.
     */
    @Override
    public void antiAuditReceipt(GuanAntiAuditReceiptReqDto guanAntiAuditReceiptReqDto) {
        // As in invalidation, null is passed for the month limit.
        Integer limitMonths = null;
        AddReceiptDto dto = new AddReceiptDto();
        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        BeanUtils.copyProperties(guanAntiAuditReceiptReqDto, dto);
        ResponseDto<CustomerTradeEo> customerDetailDto = customerTradeQueryApi.queryCustomerDetailDto(guanAntiAuditReceiptReqDto.getCustomerId());
        logger.info("GuanBillReceiptServiceImpl.antiAuditReceipt()查询客户cs_customer_trade表： 入参：{}，结果：{}", guanAntiAuditReceiptReqDto.getCustomerId(), JSONObject.toJSONString(customerDetailDto));
        if ("SUCCESS".equals(customerDetailDto.getResult()) && customerDetailDto.getData() != null) {
            CustomerTradeEo data = customerDetailDto.getData();
            dto.setCustomerId(data.getId());
            dto.setCustomerCode(data.getCustomerCode());
            dto.setCustomerName(data.getCustomerName());
            dto.setCustomerOrgId(data.getId());
            dto.setCustomerTenantId(data.getId());
        }
        dto.setBusinessTenantId(guanAntiAuditReceiptReqDto.getTenantId());
        ResponseDto<UserEo> userEoResponseDto = userQueryApi.queryEoById(requestUserId);
        logger.info("GuanBillReceiptServiceImpl.antiAuditReceipt()查询客户cs_user表： 入参：{}，结果：{}", requestUserId, JSONObject.toJSONString(userEoResponseDto));
        if ("SUCCESS".equals(userEoResponseDto.getResult()) && userEoResponseDto.getData() != null) {
            UserEo data = userEoResponseDto.getData();
            UserShopDetailReqDto userShopDetailReqDto = new UserShopDetailReqDto();
            userShopDetailReqDto.setId(data.getShopId());
            userShopDetailReqDto.setTenantId(guanAntiAuditReceiptReqDto.getTenantId());
            UserShopDetailRespDto shopDetailRespDto = iUserShopService.loadUserShop(userShopDetailReqDto);
            logger.info("GuanBillReceiptServiceImpl.antiAuditReceipt()查询客户cs_shop表： 入参：{}，结果：{}", JSONObject.toJSONString(userShopDetailReqDto), JSONObject.toJSONString(shopDetailRespDto));
            dto.setShopId(data.getShopId());
            dto.setShopName(shopDetailRespDto.getName());
            dto.setMarker(data.getUserName());
            ResponseDto<UserInfoRespDto> userInfoRespDtoResponseDto = userQueryApi.selectNewestUserInfo(data.getUserInfoId(), null, 1);
            logger.info("GuanBillReceiptServiceImpl.antiAuditReceipt-查询用户补充信息获取商户名称--入参：{}， 出参：{}", data.getUserInfoId(), JSONObject.toJSONString(userInfoRespDtoResponseDto));
            if ("SUCCESS".equals(userInfoRespDtoResponseDto.getResult()) && userInfoRespDtoResponseDto.getData() != null) {
                dto.setBusinessName(userInfoRespDtoResponseDto.getData().getCompName());
            }
        }
        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        logger.info("GuanBillReceiptServiceImpl.antiAuditReceipt()查询客户cs_org表： 入参：{}，结果：{}", requestUserId, JSONObject.toJSONString(responseOrgDto));
        if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
            Collection<OrgEo> data = (Collection<OrgEo>) responseOrgDto.getData();
            Iterator<OrgEo> iterator = data.iterator();
            if (iterator.hasNext()) {
                dto.setBusinessOrgId(iterator.next().getId());
            }
        }
        // Same placeholder and acronym rules as in add, so an anti-audited bill carries the same
        // derived fields as a new one.
        if (!StringUtils.isEmpty(dto.getCustomerName())) {
            dto.setCustomerAcronym(ChineseToPinYinUtils.converterToFirstSpell(dto.getCustomerName()));
        } else {
            dto.setCustomerName("未知客户");
            dto.setCustomerAcronym(ChineseToPinYinUtils.converterToFirstSpell(dto.getCustomerName()));
        }
        if (!StringUtils.isEmpty(dto.getBusinessName())) {
            dto.setBusinessAcronym(ChineseToPinYinUtils.converterToFirstSpell(dto.getBusinessName()));
        } else {
            dto.setBusinessName("未知经销商");
            dto.setBusinessAcronym(ChineseToPinYinUtils.converterToFirstSpell(dto.getBusinessName()));
        }
        // Unlike add, no status is set here; the bill API call below receives the id, remark and
        // rebuilt DTO.
        dto.setBusinessDate(DateUtil.parse(guanAntiAuditReceiptReqDto.getBusinessDate(), YYYY_MM_DD_HH_MM_SS));
        dto.setAmount(guanAntiAuditReceiptReqDto.getActualPayment());
        dto.setBillPayType(BillPayType.getBillPayType(guanAntiAuditReceiptReqDto.getPayType()));
        logger.info("GuanBillReceiptServiceImpl.antiAuditReceipt()反审核收款单入参：id：{},remark：{},limitMonths：{}, dto:{}", guanAntiAuditReceiptReqDto.getId(), guanAntiAuditReceiptReqDto.getRemark(), limitMonths, JSONObject.toJSONString(dto));
        GuanBillReceiptDetailReqDto guanBillReceiptDetailReqDto = new GuanBillReceiptDetailReqDto();
        guanBillReceiptDetailReqDto.setId(guanAntiAuditReceiptReqDto.getId());
        // The detail is read before the anti-audit call so the old amount is captured before the
        // bill is changed.
        GuanBillReceiptQueryRespBaseDto detailDto = this.queryGuanBillReceiptDetail(guanBillReceiptDetailReqDto);
        waterBillApi.antiAuditReceiptWaterBill(guanAntiAuditReceiptReqDto.getId(), guanAntiAuditReceiptReqDto.getRemark(), limitMonths, dto);
        if (detailDto != null && detailDto.getActualPayment() != null && detailDto.getCustomerId() != null) {
            BigDecimal newActualPayment = guanAntiAuditReceiptReqDto.getActualPayment();

            // Delta is new minus old: an old payment of 100 resubmitted as 80 gives -20, lowering
            // the balance by 20.
            BigDecimal actualPayment = newActualPayment.add(detailDto.getActualPayment().negate());
            updateCustomerMoney(actualPayment, detailDto.getCustomerId());
        }

    }

    /**
     * Returns the anti-audit log entries of one bill, each with its creation time formatted to the
     * minute.
     */
    @Override
    public AntiAuditReceiptRespDto findAntiBillLog(GuanBillReceiptDetailReqDto guanBillReceiptDetailReqDto) {
        ResponseDto<List<BillLogEo>> antiBillLog = waterBillQueryApi.findAntiBillLog(guanBillReceiptDetailReqDto.getId());
        return resolveDetailAntiBillLog(antiBillLog);
    }

    /**
     * 转换结果
     */
    private AntiAuditReceiptRespDto resolveDetailAntiBillLog(ResponseDto<List<BillLogEo>> antiBillLog) {
        AntiAuditReceiptRespDto antDto = new AntiAuditReceiptRespDto();
        List<BillLogDto> list = new ArrayList<>();
        // A failed call or null data yields an object with an empty list, never a null list.
        if ("SUCCESS".equals(antiBillLog.getResult()) && antiBillLog.getData() != null) {
            List<BillLogEo> data = antiBillLog.getData();
            if (CollectionUtils.isNotEmpty(data)) {
                for (BillLogEo eo : data) {
                    BillLogDto billLogDto = new BillLogDto();
                    BeanUtils.copyProperties(eo, billLogDto);
                    if (eo.getCreateTime() != null) {
                        // Log times keep minute precision only; entries without a creation time
                        // keep whatever the property copy set.
                        billLogDto.setCreateTime(DateUtil.format(eo.getCreateTime(), YYYY_MM_DD_HH_MM));
                    }
                    list.add(billLogDto);
                }
            }
        }
        antDto.setList(list);
        return antDto;
    }

    /**
     * 转换结果
     */
    private GuanBillReceiptQueryRespBaseDto resolveDetailBodyResolve(ResponseDto<AccountEo> responseDto) {
        // Maps an account into the receipt DTO shape; an empty DTO is returned when the response
        // did not succeed.
        GuanBillReceiptQueryRespBaseDto target = new GuanBillReceiptQueryRespBaseDto();
        if ("SUCCESS".equals(responseDto.getResult()) && responseDto.getData() != null) {
            AccountEo accountEo = responseDto.getData();
            BeanUtils.copyProperties(accountEo, target);
            if (accountEo.getCreateTime() != null) {
                target.setCreateTime(DateUtil.format(accountEo.getCreateTime(), YYYY_MM_DD_HH_MM_SS));
            }
            // Remaining and used exchange points are copied by hand into customerPoint and
            // totalConsumePoint, which a name-based property copy would not match.
            target.setCustomerPoint(accountEo.getLeftExchangePoints());
            target.setTotalConsumePoint(accountEo.getUsedExchangePoints());
        }
        return target;
    }

    /**
     * 获取指定日期的  23:59:59
     */
    private Date getLastSecond(Date date) {
        // Keeps the calendar date and sets hour, minute and second to 23:59:59; milliseconds keep
        // their value from the input date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime();
    }
}
