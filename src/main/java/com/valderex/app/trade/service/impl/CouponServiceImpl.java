/*
 * Serves as the trade-side coupon service: it turns request DTOs into calls on remote promotion,
 * organization, user, customer and billing APIs, then maps their replies back into trade DTOs. A
 * remote reply counts as successful only when its result equals "SUCCESS". Reads usually fall back
 * to empty pages or DTOs on failure, while saves and status changes throw. Several methods fill a
 * missing organization from the organizations bound to the request user, taken from
 * ServiceContext. Exchanging a coupon chains these steps in order: template lookup, account lookup
 * and balance check, coupon issue in the promotion service, and point deduction in billing, which
 * expires the coupon again if the deduction fails.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.lang.BusinessRuntimeException;
import com.dtyunxi.yundt.center.promotion.core.api.IValdeRexCouponApi;
import com.dtyunxi.yundt.center.promotion.core.api.query.IValdeRexCouponQueryApi;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.CouponExchangeType;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.CouponTemplateStatus;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.CustomerCouponStatus;
import com.dtyunxi.yundt.center.promotion.core.dto.request.CouponTemplatePageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.CustomerCouponPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.SaveCouponTemplateDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.CouponTemplateListDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.CustomerCouponListDto;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponTemplateEo;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.request.UserInfoReqDto;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.github.pagehelper.PageInfo;
import com.google.common.base.Preconditions;
import com.valderex.app.trade.dto.coupon.CouponExchangeReqDto;
import com.valderex.app.trade.dto.coupon.CouponRecordPageReqDto;
import com.valderex.app.trade.dto.coupon.CouponRecordResDto;
import com.valderex.app.trade.dto.coupon.CouponTemplateDto;
import com.valderex.app.trade.dto.coupon.CouponTemplatePageReqDto;
import com.valderex.app.trade.dto.coupon.CouponTemplateResDto;
import com.valderex.app.trade.dto.coupon.SaveCouponTemplateReqDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.ICouponService;
import com.valderex.center.bill.api.IWaterPointApi;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.ExchangeCouponDto;
import com.valderex.center.bill.enums.PointType;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.dto.BasePageResDto;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 优惠券模板
 **/
@Service
public class CouponServiceImpl implements ICouponService {

    Logger logger = LoggerFactory.getLogger(CouponServiceImpl.class);

    /**
     * Promotion-side write client. It saves templates, changes template and customer-coupon
     * status, and issues a coupon on exchange, returning the new coupon id.
     */
    @Autowired
    private IValdeRexCouponApi couponApi;

    /**
     * Promotion-side read client, used for template pages, single templates and customer coupon
     * pages.
     */
    @Autowired
    private IValdeRexCouponQueryApi couponQueryApi;

    /**
     * Resolves the organizations of a user, always queried here with property value 1. Every org
     * fallback in this class uses the first or only entry of that list.
     */
    @Autowired
    private IOrgQueryApi orgQueryApi;

    /**
     * Finds the point account that links a customer to the business org and tenant that own a
     * template.
     */
    @Autowired
    private IAccountQueryApi accountQueryApi;

    /**
     * Billing client that deducts points once a coupon has been issued.
     */
    @Autowired
    private IWaterPointApi waterPointApi;

    /**
     * Used only by getCouponeByBusiness, together with userQueryApi, to get from a customer id to
     * a registered user through the social credit code.
     */
    @Autowired
    private ICustomerTradeQueryApi customerTradeQueryApi;

    @Autowired
    private IUserQueryApi userQueryApi;

    /**
     * Copies the request into the promotion DTO by matching property names. With no org id, the
     * template is assigned to the request user's first bound org, and that org's full name becomes
     * the org name. Throws if the org lookup fails or returns no org, or if the save reply is not
     * SUCCESS.
     */
    @Override
    public void saveCouponTemplate(SaveCouponTemplateReqDto reqDto) {
        SaveCouponTemplateDto saveCouponTemplateDto = new SaveCouponTemplateDto();
        BeanUtils.copyProperties(reqDto, saveCouponTemplateDto);
        if (reqDto.getOrgId() == null) {
            ResponseDto<List<OrgEo>> listResponseDto = orgQueryApi.queryListByUserIdAndProp(ServiceContext.getContext().getRequestUserId(), 1);
            List<OrgEo> eos = listResponseDto.getData();
            if (!"SUCCESS".equals(listResponseDto.getResult()) || !CollectionUtils.isNotEmpty(eos)) {
                throw new TradeRuntimeException("当前用户未绑定组织");
            }
            // The order of the list returned by the org API decides which org is used when the
            // user is bound to several.
            OrgEo orgEo = eos.get(0);
            saveCouponTemplateDto.setOrgId(orgEo.getId());
            saveCouponTemplateDto.setOrgName(orgEo.getFullName());
        }
        ResponseDto<Void> responseDto = couponApi.saveCouponTemplate(saveCouponTemplateDto);
        if (!"SUCCESS".equals(responseDto.getResult())) {
            throw new TradeRuntimeException("保存优惠券模板失败");
        }
    }

    /**
     * The integer type is converted to a template status through CouponTemplateStatus before the
     * remote call; any non-SUCCESS reply becomes a TradeRuntimeException.
     */
    @Override
    public void changeCouponTemplateStatus(Long templateId, Integer type) {
        ResponseDto<Void> responseDto = couponApi.changeCouponTemplateStatus(templateId, CouponTemplateStatus.getTemplateStatus(type));
        if (!"SUCCESS".equals(responseDto.getResult())) {
            throw new TradeRuntimeException("修改优惠券模板状态失败");
        }
    }

    /**
     * Builds a page of templates. The returned list is always the locally built dtos list: it is
     * empty when the query fails or finds nothing, and page metadata is copied only from a
     * successful PageInfo.
     */
    @Override
    public BasePageResDto<CouponTemplateDto> queryCouponTemplateByPage(CouponTemplatePageReqDto reqDto) {
        BasePageResDto<CouponTemplateDto> pageResDto = new BasePageResDto<>();
        List<CouponTemplateDto> dtos = new LinkedList<>();
        CouponTemplatePageDto pageDto = new CouponTemplatePageDto();
        BeanUtils.copyProperties(reqDto, pageDto);
        if (reqDto.getOrgIds() != null && !reqDto.getOrgIds().isEmpty()) {
            pageResDto.setList(dtos);
        } else if (reqDto.getOrgId() == null) {
            ResponseDto<List<OrgEo>> listResponseDto = orgQueryApi.queryListByUserIdAndProp(ServiceContext.getContext().getRequestUserId(), 1);
            List<OrgEo> eos = listResponseDto.getData();
            if (!"SUCCESS".equals(listResponseDto.getResult()) || !CollectionUtils.isNotEmpty(eos)) {
                throw new TradeRuntimeException("当前用户未绑定组织");
            }
            OrgEo orgEo = eos.get(0);
            pageDto.setOrgId(orgEo.getId());
        }
        // Status arrives as an integer code and is converted to the enum the query DTO expects; a
        // null status leaves that filter off.
        if (reqDto.getCouponTemplateStatus() != null) {
            pageDto.setCouponTemplateStatus(CouponTemplateStatus.getTemplateStatus(reqDto.getCouponTemplateStatus()));
        }
        // Drops any tenant id that copyProperties brought over from the request, so it does not
        // narrow the template query.
        pageDto.setTenantId(null);
        ResponseDto<PageInfo<CouponTemplateListDto>> responseDto = couponQueryApi.queryCouponTemplateByPage(pageDto);
        PageInfo<CouponTemplateListDto> pageInfo = responseDto.getData();
        if ("SUCCESS".equals(responseDto.getResult()) && null != pageInfo) {
            // Copies paging fields such as totals by property name; any list copied here is
            // replaced by setList with the converted items below.
            BeanUtils.copyProperties(pageInfo, pageResDto);
            List<CouponTemplateListDto> listDtos = pageInfo.getList();
            if (CollectionUtils.isNotEmpty(listDtos)) {
                listDtos.forEach(dto -> {
                    CouponTemplateDto couponTemplateDto = new CouponTemplateDto();
                    BeanUtils.copyProperties(dto, couponTemplateDto);
                    dtos.add(couponTemplateDto);
                });
            }
        }
        pageResDto.setList(dtos);
        return pageResDto;
    }

    /**
     * Returns an empty DTO rather than null when the reply fails or carries no data, so callers
     * must check its fields. exchangeCoupon reads the provider type from this result.
     */
    @Override
    public CouponTemplateResDto queryCouponTemplateById(Long id) {
        CouponTemplateResDto couponTemplateResDto = new CouponTemplateResDto();
        ResponseDto<CouponTemplateEo> responseDto = couponQueryApi.queryCouponTemplateById(id);
        CouponTemplateEo couponTemplateEo = responseDto.getData();
        if ("SUCCESS".equals(responseDto.getResult()) && null != couponTemplateEo) {
            BeanUtils.copyProperties(couponTemplateEo, couponTemplateResDto);
        }
        return couponTemplateResDto;
    }

    /**
     * Pages customer coupons with the same copy-then-convert pattern as the template page,
     * converting the status code to CustomerCouponStatus first.
     */
    @Override
    public BasePageResDto<CouponRecordResDto> queryCustomerCouponByPage(CouponRecordPageReqDto reqDto) {
        BasePageResDto<CouponRecordResDto> pageResDto = new BasePageResDto<>();
        List<CouponRecordResDto> dtos = new LinkedList<>();
        CustomerCouponPageDto customerCouponPageDto = new CustomerCouponPageDto();
        BeanUtils.copyProperties(reqDto, customerCouponPageDto);
        if (null != reqDto.getCustomerStatus()) {
            customerCouponPageDto.setCustomerStatus(CustomerCouponStatus.getStatus(reqDto.getCustomerStatus()));
        }
        // The request user's orgs are looked up only when the request has no org list, no template
        // id and no org id. With exactly one bound org it becomes the org filter; with two or
        // more, orgId stays unset; with none, or a failed reply, the method throws.
        if (CollectionUtils.isEmpty(reqDto.getOrgIds()) && reqDto.getTemplateId() == null && reqDto.getOrgId() == null) {
            ResponseDto<List<OrgEo>> listResponseDto = orgQueryApi.queryListByUserIdAndProp(ServiceContext.getContext().getRequestUserId(), 1);
            List<OrgEo> eos = listResponseDto.getData();
            if ("SUCCESS".equals(listResponseDto.getResult()) && CollectionUtils.isNotEmpty(eos)) {
                if (eos.size() == 1) {
                    customerCouponPageDto.setOrgId(eos.get(0).getId());
                }
            } else {
                throw new TradeRuntimeException("当前用户未绑定组织");
            }
        }
        logger.info("CouponServiceImpl.queryCustomerCouponByPage 查询兑换记录： 入参：{}", JSONObject.toJSONString(customerCouponPageDto));
        ResponseDto<PageInfo<CustomerCouponListDto>> responseDto = couponQueryApi.queryCustomerCouponByPage(customerCouponPageDto);
        logger.info("CouponServiceImpl.queryCustomerCouponByPage 查询兑换记录： 出参：{}", JSONObject.toJSONString(responseDto));
        PageInfo<CustomerCouponListDto> pageInfo = responseDto.getData();
        if ("SUCCESS".equals(responseDto.getResult()) && null != pageInfo) {
            BeanUtils.copyProperties(pageInfo, pageResDto);
            List<CustomerCouponListDto> listDtos = pageInfo.getList();
            if (CollectionUtils.isNotEmpty(listDtos)) {
                listDtos.forEach(dto -> {
                    CouponRecordResDto couponRecordResDto = new CouponRecordResDto();
                    BeanUtils.copyProperties(dto, couponRecordResDto);
                    dtos.add(couponRecordResDto);
                });
            }
        }
        pageResDto.setList(dtos);
        return pageResDto;
    }

    /**
     * Exchanges points for one coupon of the template whose id is reqDto.getId(). The template's
     * provider type chooses the point kind and how the account is located. Only the rebate and
     * exchange point types are accepted; any other type throws IllegalArgumentException.
     */
    @Override
    public void exchangeCoupon(CouponExchangeReqDto reqDto) {
        CouponTemplateResDto couponTemplateResDto = queryCouponTemplateById(reqDto.getId());
        // 查询积分账户
        BaseAccountQueryDto accountReqDto = new BaseAccountQueryDto();
        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        // Rebate points: the account is searched by the request's tenant id as customer tenant
        // plus the request user's first bound org. If the org lookup fails or is empty,
        // customerOrgId stays unset and the account lookup decides the outcome.
        if (couponTemplateResDto.getProviderType().intValue() == PointType.REBATE_POINT.getCode().intValue()) {
            accountReqDto.setCustomerTenantId(reqDto.getTenantId());
            // 查询经销商组织
            ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
            logger.info("CouponServiceImpl.exchangeCoupon 查询经销商组织： 入参：{}， 出参：{}", requestUserId, JSONObject.toJSONString(responseOrgDto));
            if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
                Collection<OrgEo> data = responseOrgDto.getData();
                if (data.size() > 0) {
                    accountReqDto.setCustomerOrgId(data.iterator().next().getId());
                }
            }
        } else if (couponTemplateResDto.getProviderType().intValue() == PointType.EXCHANGE_POINT.getCode().intValue()) {
            // Exchange points: the customer must be named explicitly, so a missing customerId is
            // rejected before any account call.
            if (reqDto.getCustomerId() == null) {
                throw new IllegalArgumentException("经销的客户兑换优惠券，客户id必传");
            }
            accountReqDto.setCustomerId(reqDto.getCustomerId());
        } else {
            throw new IllegalArgumentException("未知积分类型");
        }
        // Both branches narrow the account to the business side that owns the template, using the
        // template's org and tenant.
        accountReqDto.setBusinessOrgId(couponTemplateResDto.getOrgId());
        accountReqDto.setBusinessTenantId(couponTemplateResDto.getTenantId());
        logger.info("CouponServiceImpl.exchangeCoupon 查询账户信息： 入参：{}", JSONObject.toJSONString(accountReqDto));
        ResponseDto<AccountEo> accountEoResponseDto = accountQueryApi.findAccountByCustomerAndBusiness(accountReqDto);
        logger.info("CouponServiceImpl.exchangeCoupon 查询账户信息： 出参：{}", JSONObject.toJSONString(accountEoResponseDto));
        if ("SUCCESS".equals(accountEoResponseDto.getResult()) && accountEoResponseDto.getData() != null) {
            AccountEo accountEo = accountEoResponseDto.getData();
            // 判断所尽兑换的优惠券是否在可兑换范围内
            Preconditions.checkNotNull(accountEo != null, "没有找到对应的账户主体，请检查参数是否正确");
            // The balance of the matching point kind must cover the template's needPoint. For
            // example, with 500 points left and needPoint 300 the check passes; with 200 left,
            // checkState throws IllegalStateException with the given message.
            if (couponTemplateResDto.getProviderType().intValue() == PointType.REBATE_POINT.getCode().intValue()) {
                Preconditions.checkState(accountEo.getLeftRebatePoints().longValue() >= couponTemplateResDto.getNeedPoint(), "可用返利积分不足，无法兑换");
            } else if (couponTemplateResDto.getProviderType().intValue() == PointType.EXCHANGE_POINT.getCode().intValue()) {
                Preconditions.checkState(accountEo.getLeftExchangePoints().longValue() >= couponTemplateResDto.getNeedPoint(), "可用兑换积分不足，无法兑换");
            } else {
                throw new IllegalArgumentException("未知积分类型");
            }
            logger.info("CouponServiceImpl.exchangeCoupon 兑换优惠券： 模板Id：{}，经销商组织Id：{}，经销商租户Id：{}", reqDto.getId(), accountEo.getCustomerOrgId(), accountEo.getCustomerTenantId());
            // Maps the provider type onto the exchange type the promotion API takes. The earlier
            // branches already limit it to the two point types, so the REBATE_POINT default only
            // ever covers the rebate case.
            CouponExchangeType exchangeType = couponTemplateResDto.getProviderType().intValue() == PointType.EXCHANGE_POINT.getCode().intValue() ? CouponExchangeType.EXCHANGE_POINT : CouponExchangeType.REBATE_POINT;
            // The coupon is issued first and its new id returned. It goes to the customer org and
            // tenant recorded on the found account, not to values taken from the request.
            ResponseDto<Long> responseDto = couponApi.exchangeCoupon(reqDto.getId(), accountEo.getCustomerOrgId(), accountEo.getCustomerTenantId(), exchangeType);
            logger.info("CouponServiceImpl.exchangeCoupon 兑换优惠券： 出参：{}", JSONObject.toJSONString(responseDto));
            if ("SUCCESS".equals(responseDto.getResult()) && responseDto.getData() != null) {
                ExchangeCouponDto reqExchangeDto = new ExchangeCouponDto();
                // 调用兑换
                BeanUtils.copyProperties(accountEo, reqExchangeDto);
                reqExchangeDto.setCouponId(responseDto.getData());
                reqExchangeDto.setCouponTemplateCode(couponTemplateResDto.getTemplateCode());
                reqExchangeDto.setCouponName(couponTemplateResDto.getTemplateName());
                reqExchangeDto.setNeedPoints(couponTemplateResDto.getNeedPoint());
                reqExchangeDto.setPointType(PointType.getPointType(couponTemplateResDto.getProviderType()));
                logger.info("CouponServiceImpl.exchangeCoupon 账户中心bill兑换积分： 入参：{}", JSONObject.toJSONString(reqExchangeDto));
                // Points are deducted only after the coupon exists. If billing rejects the
                // deduction, the newly issued coupon is set to EXPIRED before the exception is
                // thrown, so it does not remain usable without points having been taken.
                if (!"SUCCESS".equals(waterPointApi.exchangeCoupons(reqExchangeDto).getResult())) {
                    couponApi.changeCustomerCouponStatus(responseDto.getData(), CustomerCouponStatus.EXPIRED);
                    throw new BusinessRuntimeException("兑换优惠券失败");
                }
            } else {
                // A failed issue, or an issue reply without a coupon id, throws before billing is
                // called, so no points are touched.
                throw new BusinessRuntimeException("兑换优惠券失败");
            }
        } else {
            throw new BusinessRuntimeException("查询账户信息为空");
        }
    }

    /**
     * Pages the coupons held by one customer. With a customerId, the customer is resolved through
     * business data; without one, the caller is treated as the dealer and the request user's org
     * is used.
     */
    @Override
    public BasePageResDto<CouponRecordResDto> queryCustomerCouponSelfByPage(CouponRecordPageReqDto reqDto) {
        BasePageResDto<CouponRecordResDto> pageResDto = new BasePageResDto<>();
        List<CouponRecordResDto> dtos = new LinkedList<>();
        CustomerCouponPageDto customerCouponPageDto = new CustomerCouponPageDto();
        BeanUtils.copyProperties(reqDto, customerCouponPageDto);
        if (null != reqDto.getCustomerStatus()) {
            customerCouponPageDto.setCustomerStatus(CustomerCouponStatus.getStatus(reqDto.getCustomerStatus()));
        }
        // A filter value of 1 turns on filtering to currently valid coupons; any other number
        // turns it off.
        customerCouponPageDto.setFilterCurrentValid(reqDto.getFilterCurrentValid() == 1 ? true : false);
        if (reqDto.getCustomerId() != null) {
            // Any exception from the business lookup is logged, and the method then returns null
            // instead of a page, so callers must handle null from this path.
            try {
                getCouponeByBusiness(reqDto, customerCouponPageDto);
            } catch (Exception e) {
                logger.info("当前经销商没有用户数据会导致参数有误", e);
                return null;
            }
        } else {
            getCouponByDealer(reqDto, customerCouponPageDto);
        }
        // Both tenant ids are cleared after the helpers have run, so neither a customer tenant set
        // above nor the request's tenant reaches the coupon query. Customer identify and the other
        // copied filters remain.
        customerCouponPageDto.setCustomerTenantId(null);
        customerCouponPageDto.setTenantId(null);
        logger.info("CouponServiceImpl.queryCustomerCouponSelfByPage 查询兑换记录： 入参：{}", JSONObject.toJSONString(customerCouponPageDto));
        ResponseDto<PageInfo<CustomerCouponListDto>> responseDto = couponQueryApi.queryCustomerCouponByPage(customerCouponPageDto);
        logger.info("CouponServiceImpl.queryCustomerCouponSelfByPage 查询兑换记录： 出参：{}", JSONObject.toJSONString(responseDto));
        PageInfo<CustomerCouponListDto> pageInfo = responseDto.getData();
        if ("SUCCESS".equals(responseDto.getResult()) && null != pageInfo) {
            BeanUtils.copyProperties(pageInfo, pageResDto);
            List<CustomerCouponListDto> listDtos = pageInfo.getList();
            if (CollectionUtils.isNotEmpty(listDtos)) {
                listDtos.forEach(dto -> {
                    CouponRecordResDto couponRecordResDto = new CouponRecordResDto();
                    BeanUtils.copyProperties(dto, couponRecordResDto);
                    dtos.add(couponRecordResDto);
                });
            }
        }
        pageResDto.setList(dtos);
        return pageResDto;
    }

    /**
     * Chains three lookups: the customer record by id, then the user registered under its social
     * credit code with regist type 2, then that user's first bound org. The user's tenant becomes
     * customerTenantId and the org id becomes customerIdentify. A failed reply, missing data or a
     * blank credit code stops the chain without an error and leaves the later fields unset.
     */
    private void getCouponeByBusiness(CouponRecordPageReqDto reqDto, CustomerCouponPageDto customerCouponPageDto) {
        // 通过用户id找到社会信用代码
        ResponseDto<CustomerTradeEo> customerTradeEoResponseDto = customerTradeQueryApi.queryCustomerDetailDto(reqDto.getCustomerId());
        if ("SUCCESS".equals(customerTradeEoResponseDto.getResult()) && customerTradeEoResponseDto.getData() != null) {
            CustomerTradeEo dto = customerTradeEoResponseDto.getData();
            if (dto != null && !StringUtils.isEmpty(dto.getSocialCreditCode())) {
                // 通过业务查找账户信息
                // 查询经销商的信息
                UserInfoReqDto useRequest = new UserInfoReqDto();
                useRequest.setSocialCreditCode(dto.getSocialCreditCode());
                useRequest.setRegistType(2);
                ResponseDto<UserEo> userInfoReponseDto = userQueryApi.loadUserInfo(useRequest);
                logger.info("CouponServiceImpl.queryCustomerCouponSelfByPage【根据社会信用代码获取用户信息】：参数{},结果{}", JSONObject.toJSONString(useRequest), JSONObject.toJSONString(userInfoReponseDto));
                if ("SUCCESS".equals(userInfoReponseDto.getResult()) && userInfoReponseDto.getData() != null) {
                    UserEo data = userInfoReponseDto.getData();
                    customerCouponPageDto.setCustomerTenantId(data.getTenantId());

                    ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(data.getId(), 1);
                    logger.info("CouponServiceImpl.CustomerDetailRespDto【根据用户ID获取组织】：参数{},结果{}", data.getId(), JSONObject.toJSONString(responseOrgDto));
                    if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
                        Collection<OrgEo> orgDtoData = responseOrgDto.getData();
                        if (orgDtoData.size() > 0) {
                            customerCouponPageDto.setCustomerIdentify(orgDtoData.iterator().next().getId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Dealer path: when the request names no customer orgs, the request user's org becomes
     * customerIdentify, but only if exactly one org is bound. Several orgs leave it unset; no org,
     * or a failed reply, throws.
     */
    private void getCouponByDealer(CouponRecordPageReqDto reqDto, CustomerCouponPageDto customerCouponPageDto) {
        if (CollectionUtils.isEmpty(reqDto.getCustomerOrgIds())) {
            Long requestUserId = ServiceContext.getContext().getRequestUserId();
            ResponseDto<List<OrgEo>> listResponseDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
            List<OrgEo> eos = listResponseDto.getData();
            if ("SUCCESS".equals(listResponseDto.getResult()) && CollectionUtils.isNotEmpty(eos)) {
                if (eos.size() == 1) {
                    customerCouponPageDto.setCustomerIdentify(eos.get(0).getId());
                }
            } else {
                throw new TradeRuntimeException("当前用户未绑定组织");
            }
        }
        // A request without a customer tenant uses its own tenant id in that role; otherwise the
        // value copied from the request is kept.
        if (reqDto.getCustomerTenantId() == null) {
            customerCouponPageDto.setCustomerTenantId(reqDto.getTenantId());
        }
        customerCouponPageDto.setTenantId(null);
    }

    /**
     * Pages templates for the given orgs, limited to templates that were actually sent out.
     * Returns null, not an empty page, when neither an org id nor a non-empty org list is given.
     */
    @Override
    public BasePageResDto<CouponTemplateDto> queryCouponTemplateAvailableByPage(CouponTemplatePageReqDto reqDto) {
        if (reqDto.getOrgId() == null && (reqDto.getOrgIds() == null || reqDto.getOrgIds().size() == 0)) {
            return null;
        }
        BasePageResDto<CouponTemplateDto> pageResDto = new BasePageResDto<>();
        List<CouponTemplateDto> dtos = new LinkedList<>();
        CouponTemplatePageDto pageDto = new CouponTemplatePageDto();
        BeanUtils.copyProperties(reqDto, pageDto);
        // An empty, non-null org list can only reach here when orgId is set. For example, orgId 5
        // with orgIds [] returns an empty page without any remote call.
        if (reqDto.getOrgIds() != null && reqDto.getOrgIds().isEmpty()) {
            // 查询数据为空的优惠券
            pageResDto.setList(dtos);
            return pageResDto;
        }
        if (reqDto.getCouponTemplateStatus() != null) {
            pageDto.setCouponTemplateStatus(CouponTemplateStatus.getTemplateStatus(reqDto.getCouponTemplateStatus()));
        }
        pageDto.setTenantId(null);
        // 真实发放的
        pageDto.setFilterSendOut(true);
        ResponseDto<PageInfo<CouponTemplateListDto>> responseDto = couponQueryApi.queryCouponTemplateByPage(pageDto);
        PageInfo<CouponTemplateListDto> pageInfo = responseDto.getData();
        if ("SUCCESS".equals(responseDto.getResult()) && null != pageInfo) {
            BeanUtils.copyProperties(pageInfo, pageResDto);
            List<CouponTemplateListDto> listDtos = pageInfo.getList();
            if (CollectionUtils.isNotEmpty(listDtos)) {
                listDtos.forEach(dto -> {
                    CouponTemplateDto couponTemplateDto = new CouponTemplateDto();
                    BeanUtils.copyProperties(dto, couponTemplateDto);
                    dtos.add(couponTemplateDto);
                });
            }
        }
        pageResDto.setList(dtos);
        return pageResDto;
    }
}
