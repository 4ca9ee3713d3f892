/*
 * Runs an order's whole life by calling remote trade, customer, promotion, coupon, rebate, stock
 * and credit APIs: paged lists, detail, create and update with pricing, audit, cancel, delete and
 * a batch status sync. create and update both go through orderSaveDto2Eo, which checks prices,
 * purchase windows and daily limits, applies promotion, coupon and rebate-money discounts line by
 * line, and returns the promotion records that the caller then ties to the saved order id. After
 * each state-changing trade call the follow-up steps run in a fixed order: coupons are used or
 * released, rebate usage is published or rolled back, activity records are replaced, then
 * notifications are sent. getEasData supplies the available-credit figure that create, auditPass
 * and getAccountInfo read. The service keeps no mutable state of its own; each call works only on
 * its request and fresh remote lookups.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.huieryun.cache.api.ICacheService;
import com.dtyunxi.huieryun.log.LoggerFactory;
import com.dtyunxi.util.DateUtil;
import com.dtyunxi.yundt.center.item.api.query.IItemQueryApi;
import com.dtyunxi.yundt.center.item.dto.query.ItemOperatorSortDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemInfoReqDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemInfoRespDto;
import com.dtyunxi.yundt.center.item.eo.ItemOperatorEo;
import com.dtyunxi.yundt.center.promotion.core.api.IPromotionApi;
import com.dtyunxi.yundt.center.promotion.core.api.IValdeRexCouponApi;
import com.dtyunxi.yundt.center.promotion.core.api.query.IBuyPriorQueryApi;
import com.dtyunxi.yundt.center.promotion.core.api.query.IBuyRestrictQueryApi;
import com.dtyunxi.yundt.center.promotion.core.api.query.IPromotionQueryApi;
import com.dtyunxi.yundt.center.promotion.core.api.query.IValdeRexCouponQueryApi;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.CustomerCouponStatus;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityDetailReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.CouponDeductionQueryDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.DeliveryPointReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.CouponDecutionInfoDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.DeliveryPointRespDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityGiftEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemDeliveryPointEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityMemberEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityRecordEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityTypeEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityTypeRuleEo;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponDeductionEo;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponTemplateEo;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyPriorRuleEo;
import com.dtyunxi.yundt.center.trade.api.ITradeOrderApi;
import com.dtyunxi.yundt.center.trade.api.query.ITrAfterSaleOrderQueryApi;
import com.dtyunxi.yundt.center.trade.api.query.ITradeOrderQueryApi;
import com.dtyunxi.yundt.center.trade.api.response.TrOrderMobileRespDto;
import com.dtyunxi.yundt.center.trade.dto.TrOrderDto;
import com.dtyunxi.yundt.center.trade.dto.TrOrderItemDto;
import com.dtyunxi.yundt.center.trade.dto.query.OrderItemAuditQueryDto;
import com.dtyunxi.yundt.center.trade.dto.query.TrOrderItemQueryDto;
import com.dtyunxi.yundt.center.trade.dto.query.TrOrderMobileQueryDto;
import com.dtyunxi.yundt.center.trade.dto.query.TrOrderQueryDto;
import com.dtyunxi.yundt.center.trade.dto.request.TrOrderReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.TradeAuditReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.TradeCancelReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.TradeSendReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.base.TradeOperationReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.base.TradeQueryReqDto;
import com.dtyunxi.yundt.center.trade.dto.response.OrderItemAuditRespDto;
import com.dtyunxi.yundt.center.trade.dto.response.TrOrderItemBuyNumRespDto;
import com.dtyunxi.yundt.center.trade.dto.response.TrOrderRespDto;
import com.dtyunxi.yundt.center.trade.eo.TrMediaEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderDeliveryEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderItemEo;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.OrgDto;
import com.dtyunxi.yundt.center.user.dto.response.UserInfoRespDto;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.dtyunxi.yundt.center.user.eo.UserShopEo;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.dtyunxi.yundt.commons.mq.service.ICommonsMqService;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.valderex.app.trade.dto.BasePageReqDto;
import com.valderex.app.trade.dto.BaseRequestDto;
import com.valderex.app.trade.dto.bill.AccountQueryReqDto;
import com.valderex.app.trade.dto.bill.AccountRespDto;
import com.valderex.app.trade.dto.coupon.CouponDeductionDto;
import com.valderex.app.trade.dto.coupon.CouponDeductionResDto;
import com.valderex.app.trade.dto.customer.CustomerDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailRespDto;
import com.valderex.app.trade.dto.customer.CustomerPrice1ReqDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityDetailDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityGiftDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityItemDeliveryPointDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityItemDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityMemberDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityTypeDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityTypeRuleDto;
import com.valderex.app.trade.dto.item.operator.ItemGiftInfoDto;
import com.valderex.app.trade.dto.order.ActivityItemDto;
import com.valderex.app.trade.dto.order.ActivityRecordDto;
import com.valderex.app.trade.dto.order.ActivityReqDto;
import com.valderex.app.trade.dto.order.BuyerOrderPageResDto;
import com.valderex.app.trade.dto.order.BuyerOrderQueryReqDto;
import com.valderex.app.trade.dto.order.NewOrderSaveReqDto;
import com.valderex.app.trade.dto.order.OrderAppPageResDto;
import com.valderex.app.trade.dto.order.OrderBasePageResDto;
import com.valderex.app.trade.dto.order.OrderDeliveryReqDto;
import com.valderex.app.trade.dto.order.OrderDetailDto;
import com.valderex.app.trade.dto.order.OrderItemAuditPageDto;
import com.valderex.app.trade.dto.order.OrderItemAuditResDto;
import com.valderex.app.trade.dto.order.OrderItemDto;
import com.valderex.app.trade.dto.order.OrderItemReqDto;
import com.valderex.app.trade.dto.order.OrderItemSaveReqDto;
import com.valderex.app.trade.dto.order.OrderMobileRespDto;
import com.valderex.app.trade.dto.order.OrderModifyReqDto;
import com.valderex.app.trade.dto.order.OrderPageResDto;
import com.valderex.app.trade.dto.order.OrderQueryReqDto;
import com.valderex.app.trade.dto.order.OrderReqDto;
import com.valderex.app.trade.dto.order.OrderSaveReqDto;
import com.valderex.app.trade.dto.order.RebateRecordDto;
import com.valderex.app.trade.dto.order.SelfLiftingDto;
import com.valderex.app.trade.dto.promotion.ActivityItemDeliveryPointDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.ICommonService;
import com.valderex.app.trade.service.ICustomerService;
import com.valderex.app.trade.service.IOrderService;
import com.valderex.app.trade.service.IPriceService;
import com.valderex.app.trade.service.IUserShopService;
import com.valderex.center.bill.api.IAccountApi;
import com.valderex.center.bill.api.IRebateItemApi;
import com.valderex.center.bill.api.IRebateMoneyApi;
import com.valderex.center.bill.api.query.IAccountConfigQueryApi;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.bill.api.query.IRebateItemQueryApi;
import com.valderex.center.bill.api.query.IRebateMoneyQueryApi;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.RebateItemDto;
import com.valderex.center.bill.dto.request.RebateMoneySummaryQueryDto;
import com.valderex.center.bill.enums.OrderOperate;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.bill.eo.DiscountConfigEo;
import com.valderex.center.bill.eo.RebateMoneySummaryEo;
import com.valderex.center.customer.api.IMessageApi;
import com.valderex.center.customer.api.query.ICustomerPriceQueryApi;
import com.valderex.center.customer.api.query.ICustomerQueryApi;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.dto.CustomerSalesDto;
import com.valderex.center.customer.dto.SupplierQueryByDealerDto;
import com.valderex.center.customer.eo.CustomerPriceEo;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.center.management.api.IStockApi;
import com.valderex.center.management.api.query.IStockQueryApi;
import com.valderex.center.management.dto.StockOutOrInDto;
import com.valderex.center.management.dto.request.StockReqDto;
import com.valderex.center.management.eo.StockEo;
import com.valderex.center.management.eo.StockOutOrInInfoEo;
import com.valderex.center.message.dto.MessageMQDto;
import com.valderex.center.user.api.query.IYzOrgQueryApi;
import com.valderex.datahub.api.IAccountEasSyncApi;
import com.valderex.datahub.api.ICustomerApi;
import com.valderex.datahub.api.IOrderEasSyncApi;
import com.valderex.datahub.dto.eas.CreditInfoDto;
import com.valderex.datahub.dto.eas.MaterialStockDto;
import com.valderex.datahub.dto.eas.StatusQtyDto;
import com.valderex.dto.BasePageResDto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.rmi.RemoteException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderServiceImpl implements IOrderService {

    private static Logger logger = LoggerFactory.getLogger(OrderServiceImpl.class);

    @Autowired
    ITradeOrderQueryApi tradeOrderQueryApi;

    @Autowired
    ITradeOrderApi tradeOrderApi;

    @Autowired
    IYzOrgQueryApi yzOrgQueryApi;


    @Autowired
    private ICustomerTradeQueryApi customerTradeQueryApi;

    @Autowired
    private ICustomerPriceQueryApi customerPriceQueryApi;

    @Autowired
    private IPriceService priceService;


    @Autowired
    private ICustomerQueryApi customerQueryApi;

    @Autowired
    private IPromotionQueryApi promotionQueryApi;

    @Autowired
    ICacheService cacheService;

    @Autowired
    private IItemQueryApi itemQueryApi;

    @Autowired
    private IPromotionApi promotionApi;

    @Autowired
    private IUserQueryApi userQueryApi;


    @Autowired
    private IOrgQueryApi orgQueryApi;

    @Autowired
    private ICustomerService customerService;

    @Autowired
    private IUserShopService userShopService;

    @Autowired
    private IAccountQueryApi accountQueryApi;

    @Autowired
    private IAccountApi accountApi;

    @Autowired
    private IRebateMoneyQueryApi rebateMoneyQueryApi;


    @Autowired
    private IRebateItemQueryApi rebateItemQueryApi;

    @Autowired
    private IRebateMoneyApi rebateMoneyApi;


    @Autowired
    private IRebateItemApi rebateItemApi;

    @Autowired
    private ITrAfterSaleOrderQueryApi trAfterSaleOrderQueryApi;


    @Autowired
    private IBuyPriorQueryApi buyPriorQueryApi;

    @Autowired
    private IBuyRestrictQueryApi buyRestrictQueryApi;


    @Autowired
    private IMessageApi messageApi;


    @Autowired
    private IValdeRexCouponQueryApi couponQueryApi;


    @Autowired
    private IValdeRexCouponApi couponApi;


    @Autowired
    private IAccountEasSyncApi accountEasSyncApi;

    @Autowired
    private IOrderEasSyncApi orderEasSyncApi;


    @Autowired
    private IStockApi stockApi;


    @Autowired
    private IStockQueryApi stockQueryApi;


    @Autowired
    private ICommonService commonService;


    @Autowired
    private ICustomerApi customerApi;


    @Autowired
    private ICommonsMqService commonsMqService;


    @Autowired
    private IAccountConfigQueryApi accountConfigQueryApi;


    /**
     * Single quote that getItemActivity and copyActivityDto wrap around each sku id, giving lists
     * such as '101','102' for the skuIdStr and skuIdStrs query fields.
     */
    private static final String SINGLE_WORD = "'";


    /**
     * Seller-side order page. The request is copied into a trade query, then orderId is mapped to
     * orderNo, customerAccount to customerUsername and orgId to sellerId. tenantId and orgId are
     * cleared so the copied values do not filter the query. Results go through resolveResult,
     * which may also cancel overdue unpaid orders found on the page.
     */
    @Override
    public OrderBasePageResDto<OrderPageResDto> getPageList(OrderQueryReqDto requestDto) {
        TrOrderQueryDto orderQueryDto = new TrOrderQueryDto();
        BeanUtils.copyProperties(requestDto, orderQueryDto);
        orderQueryDto.setOrderNo(requestDto.getOrderId());
        orderQueryDto.setCustomerUsername(requestDto.getCustomerAccount());
        orderQueryDto.setTenantId(null);
        orderQueryDto.setOrgId(null);
        orderQueryDto.setSellerId(requestDto.getOrgId());
        // When orgIds are given, the query filters by those sellers with temporary status 0.
        // Otherwise it falls back to the organizations bound to the calling user (property 1) and
        // uses them as member ids.
        if (CollectionUtils.isNotEmpty(requestDto.getOrgIds())) {
            orderQueryDto.setSellerIds(requestDto.getOrgIds());
            orderQueryDto.setIsTemporaryStatus(0);
        } else {
            ResponseDto<List<OrgEo>> listResponseDto = orgQueryApi.queryListByUserIdAndProp(ServiceContext.getContext().getRequestUserId(), 1);
            List<OrgEo> eos = listResponseDto.getData();
            // Throws when the org lookup is not SUCCESS or returns no rows, so a user with no
            // bound organization never gets an unfiltered page.
            if (!"SUCCESS".equals(listResponseDto.getResult()) || !CollectionUtils.isNotEmpty(eos)) {
                throw new TradeRuntimeException("当前用户未绑定组织");
            }
            List<Long> memberIds = new LinkedList<>();
            eos.forEach(eo -> {
                memberIds.add(eo.getId());
            });
            orderQueryDto.setMemberIds(memberIds);
        }


        ResponseDto<PageInfo<TrOrderRespDto>> responseDto = tradeOrderQueryApi.queryPageOrder(orderQueryDto);
        return resolveResult(responseDto);
    }

    /**
     * Mobile version of getPageList. It makes the same choice between explicit sellers and the
     * user's bound orgs, but passes ids as comma-joined text: [3, 7] becomes "3,7". Each order's
     * item entities are copied into OrderItemDto, with def1 exposed as the item image URL.
     */
    @Override
    public OrderBasePageResDto<OrderMobileRespDto> queryPageForMobile(OrderQueryReqDto requestDto) {
        OrderBasePageResDto<OrderMobileRespDto> orderBasePageResDto = new OrderBasePageResDto<>();
        TrOrderMobileQueryDto orderQueryDto = new TrOrderMobileQueryDto();
        BeanUtils.copyProperties(requestDto, orderQueryDto);


        List<OrderMobileRespDto> orderMobileRespDtos = new LinkedList<>();
        if (CollectionUtils.isNotEmpty(requestDto.getSellerIds())) {
            orderQueryDto.setSellerIds(StringUtils.join(requestDto.getSellerIds(),","));
            orderQueryDto.setIsTemporaryStatus(0);
        } else {
            ResponseDto<List<OrgEo>> listResponseDto = orgQueryApi.queryListByUserIdAndProp(ServiceContext.getContext().getRequestUserId(), 1);
            List<OrgEo> eos = listResponseDto.getData();
            if (!"SUCCESS".equals(listResponseDto.getResult()) || !CollectionUtils.isNotEmpty(eos)) {
                throw new TradeRuntimeException("当前用户未绑定组织");
            }
            List<Long> memberIds = new LinkedList<>();
            eos.forEach(eo -> {
                memberIds.add(eo.getId());
            });
            orderQueryDto.setMemberIds(StringUtils.join(memberIds,","));
        }
        ResponseDto<PageInfo<TrOrderMobileRespDto>> responseDto = tradeOrderQueryApi.queryPageForMobile(orderQueryDto);

        PageInfo<TrOrderMobileRespDto> pageInfo = responseDto.getData();
        // On a failed response or a null page, the result stays an empty page object with no list.
        // Pagination fields are copied only from a successful page.
        if ("SUCCESS".equals(responseDto.getResult()) && null != pageInfo) {
            BeanUtils.copyProperties(pageInfo, orderBasePageResDto);
            List<TrOrderMobileRespDto> respDtos = pageInfo.getList();
            if (CollectionUtils.isNotEmpty(respDtos)) {
                respDtos.forEach(respDto -> {
                    OrderMobileRespDto orderMobileRespDto = new OrderMobileRespDto();
                    BeanUtils.copyProperties(respDto, orderMobileRespDto);

                    List<TrOrderItemEo> orderItemEos = respDto.getOrderItemEos();
                    if (CollectionUtils.isNotEmpty(orderItemEos)) {
                        List<OrderItemDto> orderItemDtos = new LinkedList<>();
                        orderItemEos.forEach(item -> {
                            OrderItemDto orderItemDto = new OrderItemDto();
                            BeanUtils.copyProperties(item, orderItemDto);
                            orderItemDto.setItemUrl(item.getDef1());
                            orderItemDtos.add(orderItemDto);
                        });
                        orderMobileRespDto.setOrderItemDtos(orderItemDtos);
                    }
                    orderMobileRespDtos.add(orderMobileRespDto);
                });
            }


            orderBasePageResDto.setList(orderMobileRespDtos);
        }
        return orderBasePageResDto;
    }


    /**
     * Buyer-side page. supplierAccount is matched against memberUsername and the caller's orgIds
     * become memberIds. orgIds is cleared so the copied request value does not also filter.
     */
    @Override
    public OrderBasePageResDto<BuyerOrderPageResDto> getBuyerPageList(BuyerOrderQueryReqDto requestDto) {
        TrOrderQueryDto orderQueryDto = new TrOrderQueryDto();
        BeanUtils.copyProperties(requestDto, orderQueryDto);
        orderQueryDto.setMemberUsername(requestDto.getSupplierAccount());

        orderQueryDto.setMemberIds(requestDto.getOrgIds());
        orderQueryDto.setOrgIds(null);
        ResponseDto<PageInfo<TrOrderRespDto>> responseDto = tradeOrderQueryApi.queryPageOrder(orderQueryDto);
        return resolveBuyerResult(responseDto);
    }

    /**
     * App list. It queries order lines rather than whole orders, filtered by the request's orgIds,
     * and converts them in resolveAppResult.
     */
    @Override
    public OrderBasePageResDto<OrderAppPageResDto> getAppPageList(OrderQueryReqDto requestDto) {
        TrOrderItemQueryDto orderQueryDto = new TrOrderItemQueryDto();
        BeanUtils.copyProperties(requestDto, orderQueryDto);

        orderQueryDto.setOrgIds(requestDto.getOrgIds());

        ResponseDto<PageInfo<TrOrderItemQueryDto>> responseDto = tradeOrderQueryApi.queryPageOrderItem(orderQueryDto);

        return resolveAppResult(responseDto);
    }

    /**
     * Loads one order by id and builds its detail view. isModify is passed on so that
     * resolveDetailResult refreshes line prices from the current price policy when it equals 1.
     */
    @Override
    public OrderDetailDto getDetail(OrderReqDto requestDto) {
        TradeQueryReqDto orderQueryDto = new TradeQueryReqDto();
        BeanUtils.copyProperties(requestDto, orderQueryDto);

        ResponseDto<TrOrderDto> responseDto = tradeOrderQueryApi.loadDetailById(requestDto.getOrderId());


        return resolveDetailResult(responseDto, requestDto.getIsModify());
    }

    /**
     * Rejects an empty item list with code 200. Otherwise it rebuilds the whole order (header,
     * delivery and lines) through orderDto2Eo and sends it as one update.
     */
    @Override
    public void modify(OrderModifyReqDto requestDto) {
        TrOrderDto trOrderDto = new TrOrderDto();
        if (CollectionUtils.isEmpty(requestDto.getItemList())) {
            throw new CommonBusinessRuntimeException(String.valueOf(200), "请添加商品");
        }
        orderDto2Eo(requestDto, trOrderDto);
        tradeOrderApi.updateOrder(trOrderDto);
    }


    /**
     * Approves an order. Every check (third-party id lookup, stock and available credit) runs
     * before tradeOrderApi.audit, so a failed check leaves the order unaudited. Coupon status
     * changes, the sync message and the notifications all come after the audit call.
     */
    @Override
    public void auditPass(OrderReqDto requestDto) {
        TradeAuditReqDto trOrderDto = new TradeAuditReqDto();
        Long orderId = requestDto.getOrderId();
        trOrderDto.setOrderId(orderId);
        trOrderDto.setState(1);
        trOrderDto.setTenantId(requestDto.getTenantId());
        try {
            // The third-party business id comes from customerApi.getCustomerIds with the fixed
            // arguments shown. A RemoteException is logged with the order id and rethrown as a
            // TradeRuntimeException.
            trOrderDto.setThirdPartyBusiId(customerApi.getCustomerIds("C48A423A", 1));
        } catch (RemoteException e) {
            logger.error("订单" + orderId + "获取eas第三方业务id失败，错误信息{}", e);
            throw new TradeRuntimeException("获取第三方业务id失败");
        }
        ResponseDto<TrOrderDto> orderDtoResponseDto = tradeOrderQueryApi.loadDetailById(requestDto.getOrderId());
        TrOrderDto orderDto = orderDtoResponseDto.getData();
        TrOrderEo orderEo = orderDto.getOrder();


        // stockCheck throws on the first line whose remote stock is short, naming that item and
        // its sku description.
        stockCheck(orderDto);


        Long orgId = orderEo.getSellerId();
        Long customerId = orderEo.getCustomerId();
        // Available credit is recBalance + creditLimit − orderIsUsed, taken from getEasData.
        // Example: 100 + 500 − 200 = 400, so an order of 450 fails and one of exactly 400 passes,
        // because only a strictly smaller amount is rejected. Orders with operate type 1 skip this
        // check.
        BigDecimal[] result = getEasData(orgId, customerId);
        BigDecimal canUser = result[0].add(result[1]).subtract(result[2]);
        if (orderEo.getOperateType() != 1 && canUser.compareTo(orderEo.getTotalAmount()) < 0) {
            throw new TradeRuntimeException("可用余额不足,当前可用余额为" + canUser + "元");
        }
        tradeOrderApi.audit(trOrderDto);


        // After approval, every coupon deduction recorded for the order moves to
        // CustomerCouponStatus.getStatus(2). With no deductions, or a failed lookup, no coupon
        // changes.
        CouponDeductionQueryDto couponDeductionQueryDto = new CouponDeductionQueryDto();
        couponDeductionQueryDto.setOrderId(orderId);
        ResponseDto<PageInfo<CouponDeductionEo>> CouponDeducionResp = couponQueryApi.queryCouponDeductionByPage(couponDeductionQueryDto);
        PageInfo<CouponDeductionEo> pageInfo = CouponDeducionResp.getData();
        if ("SUCCESS".equals(CouponDeducionResp.getResult()) && pageInfo != null) {
            List<CouponDeductionEo> list = pageInfo.getList();
            if (CollectionUtils.isNotEmpty(list)) {
                list.forEach(eo -> {
                    couponApi.changeCustomerCouponStatus(eo.getCouponId(), CustomerCouponStatus.getStatus(2));
                });
            }
        }


        //同步eas
        commonsMqService.publishMessage("YZ_SYNY_ORDER_EAS", orderDto);
        // 发送消息模板ORDER_AUDIT_PASS_SYS
        MessageMQDto messageMQDto = new MessageMQDto();
        // One MessageMQDto carries both notifications. It is first sent with the _SYS event to the
        // member org's users. Then its event code switches to _SMS and
        // commonService.setMessageTargetByOperateType is applied before the second send, so the
        // two sends must stay in this order.
        messageMQDto.setEventCode("ORDER_AUDIT_PASS_SYS");
        messageMQDto.setOrderId(String.valueOf(orderEo.getOrderNo()));
        messageMQDto.setUserIdOrPhoneList(commonService.getAllUserIdByOrg(orderEo.getMemberId()));
        commonService.setMessageRemark(orderEo,messageMQDto);
        messageApi.sendMssage(messageMQDto);
        // 发送短信模板ORDER_AUDIT_PASS_SMS
        messageMQDto.setEventCode("ORDER_AUDIT_PASS_SMS");
        commonService.setMessageTargetByOperateType(orderEo,messageMQDto);
        messageApi.sendMssage(messageMQDto);

    }

    /**
     * Returns three values for the seller org and customer: [recBalance, creditLimit,
     * orderIsUsed], each defaulting to zero. Values are read only when both the customer-trade
     * lookup and the org lookup succeed with data. They then come from getCreditInfo, keyed by the
     * two third-party business ids. An exception from the credit call is logged and the defaults
     * remain, so callers then see 0 + 0 − 0 = 0 available.
     */
    @Override
    public BigDecimal[] getEasData(Long orgId, Long customerId) {
        BigDecimal[] bigDecimals = new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        ResponseDto<CustomerTradeEo> customerTradeEoResponseDto = customerTradeQueryApi.getCustomerByOrgIdAndMgntCustomerId(orgId, customerId);
        ResponseDto<OrgEo> orgEoResponseDto = orgQueryApi.loadByOrgID(orgId);
        if ("SUCCESS".equals(customerTradeEoResponseDto.getResult()) && "SUCCESS".equals(orgEoResponseDto.getResult()) &&
                customerTradeEoResponseDto.getData() != null && orgEoResponseDto.getData() != null) {
            try {
                ResponseDto<CreditInfoDto> creditResp = accountEasSyncApi.getCreditInfo(orgEoResponseDto.getData().getThirdPartyBusiId(), customerTradeEoResponseDto.getData().getThirdPartyBusiId());
                if ("SUCCESS".equals(creditResp.getResult()) && null != creditResp.getData()) {
                    CreditInfoDto creditInfoDto = creditResp.getData();
                    bigDecimals[0] = creditInfoDto.getRecBalance();
                    bigDecimals[1] = creditInfoDto.getCreditLimit();
                    bigDecimals[2] = creditInfoDto.getOrderIsUsed();
                }
            } catch (Exception e) {
                logger.error("同步EAS余额数据失败,错误信息{}", e);
            }
        }
        return bigDecimals;
    }

    /**
     * Rejects an order. The audit call carries state 0 and the reason as the abort remark. The
     * order is then reloaded to find its seller, coupon deductions are released, and rebate money
     * and items are rolled back with OrderOperate 5. The rejection notifications go out last.
     */
    @Override
    public void auditNotPass(OrderReqDto requestDto) {
        TradeAuditReqDto trOrderDto = new TradeAuditReqDto();
        Long orderId = requestDto.getOrderId();
        trOrderDto.setAbortRemark(requestDto.getReason());
        trOrderDto.setOrderId(orderId);
        trOrderDto.setState(0);
        trOrderDto.setTenantId(requestDto.getTenantId());
        tradeOrderApi.audit(trOrderDto);

        ResponseDto<TrOrderDto> orderDtoResponseDto = tradeOrderQueryApi.loadDetailById(requestDto.getOrderId());
        TrOrderDto orderDto = orderDtoResponseDto.getData();
        TrOrderEo orderEo = orderDto.getOrder();


        // The customer id comes from the request, not from the loaded order, while the seller
        // comes from the order. Together they form the account key for the rebate rollback.
        Long customerId = requestDto.getCustomerId();
        Long sellerId = orderEo.getSellerId();


        BaseAccountQueryDto accountQueryDto = new BaseAccountQueryDto();
        accountQueryDto.setCustomerId(customerId);
        accountQueryDto.setBusinessOrgId(sellerId);


        BaseAccountQueryDto baseAccountQueryDto = new BaseAccountQueryDto();
        baseAccountQueryDto.setCustomerId(customerId);
        baseAccountQueryDto.setBusinessOrgId(sellerId);


        // Releases each coupon deducted for this order. An empty or failed deduction lookup
        // releases nothing.
        CouponDeductionQueryDto couponDeductionQueryDto = new CouponDeductionQueryDto();
        couponDeductionQueryDto.setOrderId(orderId);
        ResponseDto<PageInfo<CouponDeductionEo>> CouponDeducionResp = couponQueryApi.queryCouponDeductionByPage(couponDeductionQueryDto);
        PageInfo<CouponDeductionEo> pageInfo = CouponDeducionResp.getData();
        if ("SUCCESS".equals(CouponDeducionResp.getResult()) && pageInfo != null) {
            List<CouponDeductionEo> list = pageInfo.getList();
            if (CollectionUtils.isNotEmpty(list)) {
                list.forEach(eo -> {
                    couponApi.releaseCoupon(orderId, eo.getCouponId());
                });
            }
        }


        //回退返利余额和返利物料
        rebateMoneyApi.consumeRebateMoney(null, OrderOperate.getOrderOperate(5), orderId + "", accountQueryDto);
        rebateItemApi.consumeRebateItem(null, OrderOperate.getOrderOperate(5), orderId + "", accountQueryDto);


        // 发送消息模板ORDER_AUDIT_NOT_PASS_SYS
        MessageMQDto messageMQDto = new MessageMQDto();
        messageMQDto.setEventCode("ORDER_AUDIT_NOT_PASS_SYS");
        messageMQDto.setOrderId(String.valueOf(orderEo.getOrderNo()));
        messageMQDto.setUserIdOrPhoneList(commonService.getAllUserIdByOrg(orderEo.getMemberId()));
        commonService.setMessageRemark(orderEo,messageMQDto);
        messageApi.sendMssage(messageMQDto);
        // 发送短信模板ORDER_AUDIT_NOT_PASS_SMS
        messageMQDto.setEventCode("ORDER_AUDIT_NOT_PASS_SMS");
        commonService.setMessageTargetByOperateType(orderEo,messageMQDto);
        messageApi.sendMssage(messageMQDto);
    }

    /**
     * Deletes an order and undoes its side effects: coupons are released, type-3 activity records
     * for the order are removed, and rebate money and items are rolled back with OrderOperate 4.
     */
    @Override
    public void deleteOrder(OrderReqDto requestDto) {
        // The order id is unboxed to long, so a request without one fails here with a
        // NullPointerException.
        long orderId = requestDto.getOrderId();
        TradeOperationReqDto req = new TradeOperationReqDto();
        req.setOrderId(orderId);
        req.setTenantId(requestDto.getTenantId());
        // The order is loaded before deleteOrder so its customer and seller are already known for
        // the account key that the rollbacks use afterwards.
        ResponseDto<TrOrderDto> responseDto = tradeOrderQueryApi.loadDetailById(orderId);
        TrOrderEo order = responseDto.getData().getOrder();
        //回退返利余额和返利物料
        Long customerId = order.getCustomerId();

        BaseAccountQueryDto accountQueryDto = new BaseAccountQueryDto();
        accountQueryDto.setCustomerId(customerId);
        accountQueryDto.setBusinessOrgId(order.getSellerId());

        tradeOrderApi.deleteOrder(req);

        //回退优惠券
        CouponDeductionQueryDto couponDeductionQueryDto = new CouponDeductionQueryDto();
        couponDeductionQueryDto.setOrderId(orderId);
        ResponseDto<PageInfo<CouponDeductionEo>> CouponDeducionResp = couponQueryApi.queryCouponDeductionByPage(couponDeductionQueryDto);
        PageInfo<CouponDeductionEo> pageInfo = CouponDeducionResp.getData();
        if ("SUCCESS".equals(CouponDeducionResp.getResult()) && pageInfo != null) {
            List<CouponDeductionEo> list = pageInfo.getList();
            if (CollectionUtils.isNotEmpty(list)) {
                list.forEach(eo -> {
                    couponApi.releaseCoupon(orderId, eo.getCouponId());
                });
            }
        }
        //回退活动
        promotionApi.delActivityRecordByOrderId(orderId, 3);

        rebateMoneyApi.consumeRebateMoney(null, OrderOperate.getOrderOperate(4), orderId + "", accountQueryDto);
        rebateItemApi.consumeRebateItem(null, OrderOperate.getOrderOperate(4), orderId + "", accountQueryDto);
    }

    /**
     * Creates an order straight from the request, with no price-policy or promotion checks. The
     * request amount becomes the total, pay and item amount, and operate and transaction type are
     * both 1. totalItemNum counts lines, not units: two lines of 5 and 3 units give 2.
     */
    @Override
    public Long add(OrderSaveReqDto requestDto) {
        if (CollectionUtils.isEmpty(requestDto.getItemList())) {
            throw new CommonBusinessRuntimeException(String.valueOf(200), "请添加商品");
        }

        TrOrderDto trOrderDto = new TrOrderDto();

        TrOrderEo order = new TrOrderEo();
        TrOrderDeliveryEo delivery = new TrOrderDeliveryEo();
        List<TrOrderItemDto> orderItemDtos = new ArrayList<>();

        BeanUtils.copyProperties(requestDto, order);


        // def2 holds the tenant's organization main name. resolveResult and resolveDetailResult
        // later expose it as orgFullName.
        ResponseDto<String> mainName = yzOrgQueryApi.queryOrgMainName(requestDto.getTenantId());
        order.setDef2(mainName.getData());

        // The customer must have a trade record under the seller. The order stores that record's
        // id and name, not the customer id from the request.
        ResponseDto<CustomerTradeEo> customerTradeEoResponseDto = customerTradeQueryApi.getCustomerByOrgIdAndMgntCustomerId(requestDto.getSellerId(), requestDto.getCustomerId());
        CustomerTradeEo customerTradeEo = customerTradeEoResponseDto.getData();
        if (null == customerTradeEo) {
            throw new TradeRuntimeException("客户信息不存在或已被禁用");
        }
        order.setCustomerId(customerTradeEo.getId());
        order.setCustomerUsername(customerTradeEo.getCustomerName());


        order.setMemberId(requestDto.getOrgId());
        order.setSellerId(requestDto.getSellerId());

        order.setMemberUsername(requestDto.getSellerName());
        order.setDef3(requestDto.getSellerName());


        order.setTransactionType(1);
        order.setOperateType(1);
        order.setTotalAmount(requestDto.getAmount());
        order.setPayAmount(requestDto.getAmount());
        order.setItemAmount(requestDto.getAmount());
        order.setOrderTime(new Date());
        order.setSourceChannel(requestDto.getChannelName());
        order.setTotalItemNum(BigDecimal.valueOf(CollectionUtils.isNotEmpty(requestDto.getItemList()) ? requestDto.getItemList().size() : 0));
        BeanUtils.copyProperties(requestDto.getDelivery(), delivery);

        for (OrderItemSaveReqDto itemDto : requestDto.getItemList()) {
            TrOrderItemDto trOrderItemDto = new TrOrderItemDto();
            TrOrderItemEo trOrderItemEo = new TrOrderItemEo();
            // def1 is set before the bean copy and carries the item image URL, which the list and
            // detail views read back as itemUrl. The same URL also goes into a media entity of
            // type 1.
            trOrderItemEo.setDef1(itemDto.getItemUrl());
            BeanUtils.copyProperties(itemDto, trOrderItemEo);
            trOrderItemDto.setTrOrderItemEo(trOrderItemEo);
            TrMediaEo trMediaEo = new TrMediaEo();
            trMediaEo.setUrl(itemDto.getItemUrl());
            trMediaEo.setType(1);
            trOrderItemDto.setTrMediaEo(trMediaEo);
            orderItemDtos.add(trOrderItemDto);
        }
        trOrderDto.setOrder(order);
        trOrderDto.setDelivery(delivery);
        trOrderDto.setItemList(orderItemDtos);

        tradeOrderApi.addOrder(trOrderDto);
        return null;
    }

    /**
     * Marks the order as received through the trade API, with no other side effects.
     */
    @Override
    public void receive(OrderReqDto requestDto) {
        TradeOperationReqDto operationReqDto = new TradeOperationReqDto();
        operationReqDto.setOrderId(requestDto.getOrderId());
        operationReqDto.setTenantId(requestDto.getTenantId());
        tradeOrderApi.receive(operationReqDto);
    }

    /**
     * Maps a modify request onto a fresh order DTO. The order id comes from orderId, customerName
     * becomes customerUsername, delivery is copied as-is, and each line gets a type-1 media entity
     * holding its image URL. Unlike orderSaveDto2Eo it does no pricing or validation.
     */
    private void orderDto2Eo(OrderModifyReqDto requestDto, TrOrderDto trOrderDto) {
        TrOrderEo order = new TrOrderEo();
        TrOrderDeliveryEo delivery = new TrOrderDeliveryEo();
        List<TrOrderItemDto> orderItemDtos = new ArrayList<>();

        BeanUtils.copyProperties(requestDto, order);
        order.setId(requestDto.getOrderId());
        order.setCustomerUsername(requestDto.getCustomerName());
        BeanUtils.copyProperties(requestDto.getDelivery(), delivery);

        for (OrderItemReqDto itemDto : requestDto.getItemList()) {
            TrOrderItemDto trOrderItemDto = new TrOrderItemDto();
            TrOrderItemEo trOrderItemEo = new TrOrderItemEo();
            BeanUtils.copyProperties(itemDto, trOrderItemEo);
            trOrderItemDto.setTrOrderItemEo(trOrderItemEo);
            TrMediaEo trMediaEo = new TrMediaEo();
            trMediaEo.setUrl(itemDto.getItemUrl());
            trMediaEo.setType(1);
            trOrderItemDto.setTrMediaEo(trMediaEo);
            orderItemDtos.add(trOrderItemDto);
        }
        trOrderDto.setOrder(order);
        trOrderDto.setDelivery(delivery);
        trOrderDto.setItemList(orderItemDtos);
    }


    /**
     * 结果转换
     *
     * @param responseDto
     * @return
     */
    private OrderBasePageResDto<OrderPageResDto> resolveResult(ResponseDto<PageInfo<TrOrderRespDto>> responseDto) {
        // Converts the page into seller rows. sumAmount is read from the first row's countMoney
        // rather than added up here. Rows with status 25 whose order time is at or before now
        // minus 30 minutes are shown as status 0 and cancelled through cancel() after the loop.
        // Example: an order placed at 10:00 is cancelled by any listing at 10:30 or later.
        OrderBasePageResDto<OrderPageResDto> basePageResDto = new OrderBasePageResDto<>();
        List<OrderPageResDto> list = new ArrayList<>();
        BigDecimal sumAmount = BigDecimal.valueOf(0.0);
        if ("SUCCESS".equals(responseDto.getResult()) && null != responseDto.getData()) {
            BeanUtils.copyProperties(responseDto.getData(), basePageResDto);
            List<TrOrderRespDto> orderQueryDtos = responseDto.getData().getList();

            // 30分钟前
            Date date = new Date(new Date().getTime() - 1800000L);
            if (CollectionUtils.isNotEmpty(orderQueryDtos)) {
                sumAmount = orderQueryDtos.get(0).getCountMoney();

                List<TradeCancelReqDto> cancelReqDtos = new LinkedList<>();

                for (TrOrderRespDto trOrderQueryDto : orderQueryDtos) {
                    OrderPageResDto orderPageResDto = new OrderPageResDto();
                    BeanUtils.copyProperties(trOrderQueryDto, orderPageResDto);
                    orderPageResDto.setAmount(trOrderQueryDto.getItemAmount());
                    orderPageResDto.setChannelName(trOrderQueryDto.getSourceChannel());
                    orderPageResDto.setOrderId(trOrderQueryDto.getId());
                    orderPageResDto.setCustomerName(trOrderQueryDto.getCustomerUsername());
                    orderPageResDto.setOrgFullName(trOrderQueryDto.getDef2());
                    orderPageResDto.setOrgName(trOrderQueryDto.getDef3());
                    orderPageResDto.setStatusName();
                    orderPageResDto.setPayTypeName(trOrderQueryDto.getPayMethod());

                    list.add(orderPageResDto);


                    // The status change on this row affects only the returned row. The stored
                    // order changes when cancel() runs after the loop.
                    if (orderPageResDto.getStatus() == 25) {

                        if (orderPageResDto.getOrderTime().compareTo(date) <= 0) {

                            TradeCancelReqDto reqDto = new TradeCancelReqDto();
                            reqDto.setOrderId(orderPageResDto.getOrderId());
                            reqDto.setCancelType("2");
                            reqDto.setCancelDesc("买家支付超时");

                            orderPageResDto.setStatus(0);
                            orderPageResDto.setStatusName();

                            cancelReqDtos.add(reqDto);

                        }
                    }


                }

                // Cancellations are collected and issued only after all rows are mapped. Each
                // cancel() also releases coupons, rolls back rebates and sends a cancel message,
                // so simply listing a page can trigger these side effects.
                if (CollectionUtils.isNotEmpty(cancelReqDtos)) {
                    cancelReqDtos.forEach(reqDto -> {
                        OrderReqDto orderReqDto = new OrderReqDto();
                        orderReqDto.setOrderId(reqDto.getOrderId());
                        cancel(orderReqDto);
                    });
                }


            }
            basePageResDto.setList(list);
            basePageResDto.setSumAmount(sumAmount);
        }

        return basePageResDto;
    }

    /**
     * Buyer rows show totalAmount, the seller organization name from def3, and memberId as
     * supplierId. When the page has no rows the list stays null, not empty.
     */
    private OrderBasePageResDto<BuyerOrderPageResDto> resolveBuyerResult(ResponseDto<PageInfo<TrOrderRespDto>> responseDto) {
        OrderBasePageResDto<BuyerOrderPageResDto> basePageResDto = new OrderBasePageResDto<>();
        List<BuyerOrderPageResDto> list = null;
        if ("SUCCESS".equals(responseDto.getResult()) && null != responseDto.getData()) {
            BeanUtils.copyProperties(responseDto.getData(), basePageResDto);
            List<TrOrderRespDto> orderQueryDtos = responseDto.getData().getList();
            if (CollectionUtils.isNotEmpty(orderQueryDtos)) {
                list = Lists.newArrayList();
                for (TrOrderRespDto trOrderQueryDto : orderQueryDtos) {
                    BuyerOrderPageResDto buyerOrderPageResDto = new BuyerOrderPageResDto();
                    BeanUtils.copyProperties(trOrderQueryDto, buyerOrderPageResDto);
                    buyerOrderPageResDto.setAmount(trOrderQueryDto.getTotalAmount());
                    buyerOrderPageResDto.setOrderId(trOrderQueryDto.getId());
                    buyerOrderPageResDto.setCustomerName(trOrderQueryDto.getCustomerUsername());
                    buyerOrderPageResDto.setOrgName(trOrderQueryDto.getDef3());
                    buyerOrderPageResDto.setStatusName();
                    buyerOrderPageResDto.setPayTypeName();
                    buyerOrderPageResDto.setSupplierId(trOrderQueryDto.getMemberId());
                    buyerOrderPageResDto.setSupplierName(trOrderQueryDto.getCustomerUsername());
                    list.add(buyerOrderPageResDto);
                }
            }

            basePageResDto.setList(list);
        }

        return basePageResDto;
    }

    /**
     * App rows arrive with orderId as text, which is parsed with Long.valueOf and throws
     * NumberFormatException if it is not numeric. fileUrl becomes itemUrl and totalAmount becomes
     * the amount.
     */
    private OrderBasePageResDto<OrderAppPageResDto> resolveAppResult(ResponseDto<PageInfo<TrOrderItemQueryDto>> responseDto) {
        OrderBasePageResDto<OrderAppPageResDto> basePageResDto = new OrderBasePageResDto<>();
        List<OrderAppPageResDto> list = new ArrayList<>();
        if ("SUCCESS".equals(responseDto.getResult()) && null != responseDto.getData()) {
            BeanUtils.copyProperties(responseDto.getData(), basePageResDto);
            List<TrOrderItemQueryDto> orderQueryDtos = responseDto.getData().getList();
            if (CollectionUtils.isNotEmpty(orderQueryDtos)) {
                for (TrOrderItemQueryDto trOrderQueryDto : orderQueryDtos) {
                    OrderAppPageResDto orgPageResDto = new OrderAppPageResDto();
                    BeanUtils.copyProperties(trOrderQueryDto, orgPageResDto);
                    orgPageResDto.setOrderId(Long.valueOf(trOrderQueryDto.getOrderId()));
                    orgPageResDto.setItemUrl(trOrderQueryDto.getFileUrl());
                    orgPageResDto.setAmount(trOrderQueryDto.getTotalAmount());
                    orgPageResDto.setStatusName();
                    list.add(orgPageResDto);
                }
            }


            basePageResDto.setList(list);
        }
        return basePageResDto;
    }

    /**
     * Builds the detail view. The price-policy loop changes the order's line entities in place
     * before getItemActivity copies them into itemList, so that loop must stay ahead of
     * getItemActivity for refreshed prices and dr flags to reach the response. A missing customer
     * detail throws even though the order itself loaded.
     */
    private OrderDetailDto resolveDetailResult(ResponseDto<TrOrderDto> responseDto, Integer isModify) {
        OrderDetailDto orderDetailDto = new OrderDetailDto();
        OrderDeliveryReqDto orderDeliveryDto = new OrderDeliveryReqDto();
        List<OrderItemDto> itemList = new ArrayList<>();
        TrOrderDto trOrderdto = responseDto.getData();
        if ("SUCCESS".equals(responseDto.getResult()) && null != trOrderdto) {
            TrOrderEo trOrderEo = trOrderdto.getOrder();
            TrOrderDeliveryEo delivery = trOrderdto.getDelivery();
            BeanUtils.copyProperties(trOrderEo, orderDetailDto);
            Long orderId = trOrderEo.getId();
            orderDetailDto.setOrderId(orderId);
            // orgCode is filled only when the copied orgId is set and the org lookup succeeds with
            // data.
            if (orderDetailDto.getOrgId() != null) {
                ResponseDto<OrgEo> orgResponseDto = orgQueryApi.loadByOrgID(orderDetailDto.getOrgId());
                if ("SUCCESS".equals(orgResponseDto.getResult()) && null != orgResponseDto.getData()) {
                    orderDetailDto.setOrgCode(orgResponseDto.getData().getOrgCode());
                }
            }


            orderDetailDto.setCreateTime(trOrderEo.getCreateTime());
            orderDetailDto.setAmount(trOrderEo.getTotalAmount());
            orderDetailDto.setChannelName(trOrderEo.getSourceChannel());
            orderDetailDto.setStatusName();
            orderDetailDto.setPayTypeName(trOrderEo.getPayMethod());
            orderDetailDto.setCustomerName(trOrderEo.getCustomerUsername());
            orderDetailDto.setOrgFullName(trOrderEo.getDef2());
            orderDetailDto.setOrgName(trOrderEo.getDef3());

            // The refund amount defaults to 0 when the after-sale lookup fails or returns null.
            ResponseDto<BigDecimal> amountResp = trAfterSaleOrderQueryApi.loadRefundAmount(orderDetailDto.getOrderId());
            if ("SUCCESS".equals(amountResp.getResult()) && null != amountResp.getData()) {
                orderDetailDto.setRefundAmount(amountResp.getData());
            } else {
                orderDetailDto.setRefundAmount(BigDecimal.valueOf(0L));
            }


            // The shop name is looked up only for orders with a shopId. On a SUCCESS response it
            // reads getData().getName() directly.
            if (trOrderEo.getShopId() != null)
            {
                ResponseDto<UserShopEo> userShopEoResponseDto = userQueryApi.loadUserShop(trOrderEo.getShopId());
                if ("SUCCESS".equals(userShopEoResponseDto.getResult()))
                {
                    orderDetailDto.setShopName(userShopEoResponseDto.getData().getName());
                }
            }


            if (null != delivery) {
                BeanUtils.copyProperties(delivery, orderDeliveryDto);
                orderDetailDto.setDelivery(orderDeliveryDto);
            }
            orderDetailDto.setDeliveryPoint(trOrderEo.getDeliveryPoint());
            orderDetailDto.setDeliveryPointName(trOrderEo.getDeliveryPointName());
            // itemList is attached now but filled later by getItemActivity. This works because the
            // DTO holds the same list instance.
            orderDetailDto.setItemList(itemList);

            //修改价格时
            List<TrOrderItemDto> trItems = trOrderdto.getItemList();
            CustomerDetailReqDto customerDetailReqDto = new CustomerDetailReqDto();
            customerDetailReqDto.setId(trOrderEo.getCustomerId());
            CustomerDetailRespDto customerDetailRespDto = customerService.queryCustomerDetailDto(customerDetailReqDto);
            if (null == customerDetailRespDto) {
                throw new TradeRuntimeException("客户信息不存在或已被禁用");
            }
            Date now = new Date();
            // Keeps only price policies with status 1 whose time window strictly contains now. A
            // policy ending exactly now is excluded, because before() is strict.
            List<CustomerPrice1ReqDto> priceDtoList = customerDetailRespDto.getPriceDtoList1()
                    .stream().filter(reqDto -> reqDto.getStatus() == 1 && now.after(reqDto.getBeginDatetime())
                            && now.before(reqDto.getEndDatetime())).collect(Collectors.toList());

            if (CollectionUtils.isNotEmpty(priceDtoList)) {
                List<Long> activityIds = new LinkedList<>();
                List<Long> skuIds = new LinkedList<>();
                priceDtoList.forEach(priceDto -> activityIds.add(priceDto.getId()));
                // For each line, fetches the latest price-policy rows for its sku and warehouse,
                // the order's delivery point and all active policy ids, and uses only the first
                // row. With isModify 1 the line price is replaced by that row's price. A row whose
                // dr is 0 sets the line's dr to 1.
                trItems.forEach(item -> {
                    TrOrderItemEo trOrderItemEo = item.getTrOrderItemEo();

                    DeliveryPointReqDto deliveryPointReqDto = new DeliveryPointReqDto();
                    deliveryPointReqDto.setActivityIds(StringUtils.join(activityIds, ","));
                    deliveryPointReqDto.setSkuId(trOrderItemEo.getSkuId());
                    deliveryPointReqDto.setDeliveryPointId(trOrderEo.getDeliveryPoint());
                    deliveryPointReqDto.setWarehouseId(trOrderItemEo.getWarehouseId());
                    //取活动最新价格
                    ResponseDto<List<DeliveryPointRespDto>> activityItemResp = promotionQueryApi.selectDeliveryPoint(deliveryPointReqDto);
                    List<DeliveryPointRespDto> deliveryPointRespDtos = activityItemResp.getData();
                    if ("SUCCESS".equals(activityItemResp.getResult()) && null != deliveryPointRespDtos && !deliveryPointRespDtos.isEmpty()) {

                        DeliveryPointRespDto deliveryPointRespDto = deliveryPointRespDtos.get(0);
                        if (isModify != null && isModify == 1) {
                            trOrderItemEo.setItemPrice(deliveryPointRespDto.getItemPrice());
                        }
                        if (deliveryPointRespDto.getDr() == 0) {
                            trOrderItemEo.setDr(1);
                        }

                    }

                });
            }

            // Fills itemList from the lines, possibly repriced above, together with the promotion
            // activities that match each one.
            getItemActivity(trOrderdto, itemList);


            // Every coupon deduction entry is copied into one CouponDeductionResDto in turn, so
            // when there are several, the last entry's properties win. With none, no coupon block
            // is set.
            CouponDeductionQueryDto couponDeductionQueryDto = new CouponDeductionQueryDto();
            couponDeductionQueryDto.setOrderId(orderId);
            ResponseDto<PageInfo<CouponDecutionInfoDto>> CouponDeducionResp = couponQueryApi.queryCouponDeductionInfoByPage(couponDeductionQueryDto);
            PageInfo<CouponDecutionInfoDto> pageInfo = CouponDeducionResp.getData();
            if ("SUCCESS".equals(CouponDeducionResp.getResult()) && pageInfo != null) {
                List<CouponDecutionInfoDto> list = pageInfo.getList();
                if (CollectionUtils.isNotEmpty(list)) {
                    CouponDeductionResDto couponDeductionResDto = new CouponDeductionResDto();
                    list.forEach(dto -> {
                        BeanUtils.copyProperties(dto, couponDeductionResDto);
                    });
                    orderDetailDto.setCouponDeductionResDto(couponDeductionResDto);
                }
            }
        }


        return orderDetailDto;
    }

    /**
     * Builds one OrderItemDto per order line, with the activities that apply to it. Two sources
     * are combined. The first is promotions found by sku, seller org and the customer's level and
     * type. The second is single-product price activities linked to the customer through type-3
     * customer price rows, kept only if active, effective and inside their window.
     */
    private void getItemActivity(TrOrderDto trOrderdto, List<OrderItemDto> itemList) {
        List<TrOrderItemDto> trItems = trOrderdto.getItemList();
        String skus = null;

        //拼接sku id
        StringBuilder sb = new StringBuilder();
        // Builds a quoted list such as '101','102' for skuIdStr. It is empty only when the order
        // has no lines, and then the promotion lookup is skipped.
        for (int i = 0; i < trItems.size(); i++) {
            Long skuId = trItems.get(i).getTrOrderItemEo().getSkuId();
            if (i != 0) {
                sb.append(",");
            }
            sb.append(SINGLE_WORD).append(skuId).append(SINGLE_WORD);

        }
        skus = sb.toString();

        ActivityDetailReqDto activityDetailReqDto = new ActivityDetailReqDto();

        // The customer detail is looked up by the order's orgId and customerId and used without a
        // null check, so it must exist.
        CustomerDetailRespDto customerDetailRespDto = customerService.getCustomerByorgIdAndCustomerId(trOrderdto.getOrder().getOrgId(), trOrderdto.getOrder().getCustomerId());
        if (customerDetailRespDto.getCustomerLevel() != null) {
            activityDetailReqDto.setMemberLevel(customerDetailRespDto.getCustomerLevel());
        }
        if (customerDetailRespDto.getCustomerType() != null) {
            activityDetailReqDto.setMemberType(customerDetailRespDto.getCustomerType());
        }


        activityDetailReqDto.setSkuIdStr(skus);
        activityDetailReqDto.setOrgId(trOrderdto.getOrder().getSellerId());
        List<ActivityDetailRespDto> actList = new ArrayList<>();
        if (!skus.isEmpty()) {
            ResponseDto<List<ActivityDetailRespDto>> listResponseDto = promotionQueryApi.selectActivityDetail(activityDetailReqDto);
            actList = listResponseDto.getData();
        }

        List<Long> singleActivityIds = Lists.newLinkedList();
        ResponseDto<List<CustomerPriceEo>> responseDto = customerPriceQueryApi.getCustomerPriceByCustomerIdAndType(customerDetailRespDto.getId(), 3);
        if (responseDto.getResult().equals("SUCCESS")) {
            List<CustomerPriceEo> customerPriceEos = responseDto.getData();
            if (CollectionUtils.isNotEmpty(customerPriceEos)) {
                customerPriceEos.forEach(customerPriceEo -> {
                    singleActivityIds.add(customerPriceEo.getPriceId());
                });
            }
        }

        List<ActivityDetailRespDto> aviliableActivityDetailRespDtos = Lists.newLinkedList();
        if (CollectionUtils.isNotEmpty(singleActivityIds)) {
            ResponseDto<List<ActivityDetailRespDto>> listResponseDto = promotionQueryApi.selectDetailActivity(singleActivityIds);
            if (listResponseDto.getResult().equals("SUCCESS")) {
                aviliableActivityDetailRespDtos = listResponseDto.getData();
            }
        }


        //查询活动和商品的对应关系
        for (TrOrderItemDto trOrderItemDto : trItems) {

            OrderItemDto orderItemDto = new OrderItemDto();

            TrOrderItemEo trOrderItemEo = trOrderItemDto.getTrOrderItemEo();

            BeanUtils.copyProperties(trOrderItemDto.getTrOrderItemEo(), orderItemDto);
            orderItemDto.setItemUrl(trOrderItemDto.getTrOrderItemEo().getDef1());
            Long operatorEoSkuId = trOrderItemEo.getSkuId();
            List<ItemActivityDetailDto> itemActivityDetailDtos = new ArrayList<>();

            // For operate type 2 orders, promotions with scopeType 0 are dropped. actList is
            // reassigned inside the loop, but running the filter again on later lines removes
            // nothing more.
            if(trOrderdto.getOrder().getOperateType() == 2)
            {
                actList = actList.stream().filter(act -> act.getActivityEo().getScopeType() != 0).collect(Collectors.toList());
            }


            // A promotion attaches to the line when one of its activity items has the line's sku,
            // or when the promotion's itemType is 2 whatever the sku.
            for (ActivityDetailRespDto activityDetailRespDto : actList) {

                List<ActivityItemEo> activityItemEos = activityDetailRespDto.getActivityItemEos();
                int num = 0;
                for (ActivityItemEo activityItemEo : activityItemEos) {
                    if (operatorEoSkuId.equals(activityItemEo.getSkuId())) {
                        num = 1;
                        break;
                    }
                }
                if (num == 1 || activityDetailRespDto.getActivityEo().getItemType() == 2) {
                    ItemActivityDetailDto itemActivityDetailDto = new ItemActivityDetailDto();

                    copyActivityDto(itemActivityDetailDto, activityDetailRespDto);
                    itemActivityDetailDtos.add(itemActivityDetailDto);
                }
            }

            // This list is created once per line, and the same instance is set on every
            // available-activity detail built for that line. Each of those details therefore
            // refers to the delivery points gathered across all of them.
            List<ActivityItemDeliveryPointDto> activityItemDeliveryPointDtos = Lists.newLinkedList();

            if (CollectionUtils.isNotEmpty(aviliableActivityDetailRespDtos)) {

                Date date = new Date();
                // Keeps activities with status 1, isEffective 1 and now strictly inside the
                // window. Because the variable is reassigned, later lines reuse the
                // already-filtered list.
                aviliableActivityDetailRespDtos = aviliableActivityDetailRespDtos.stream().filter(act -> act.getActivityEo().getStatus() == 1
                        && act.getActivityEo().getIsEffective() == 1 && date.after(act.getActivityEo().getBeginDatetime())
                        && date.before(act.getActivityEo().getEndDatetime())).collect(Collectors.toList());

                for (ActivityDetailRespDto activityDetailRespDto : aviliableActivityDetailRespDtos) {

                    ItemActivityDetailDto itemActivityDetailDto = new ItemActivityDetailDto();

                    ItemActivityDto itemActivityDto = new ItemActivityDto();
                    BeanUtils.copyProperties(activityDetailRespDto.getActivityEo(), itemActivityDto);
                    itemActivityDetailDto.setItemActivityDto(itemActivityDto);

                    for (ActivityItemEo activityItemEo : activityDetailRespDto.getActivityItemEos()) {
                        if (operatorEoSkuId.equals(activityItemEo.getSkuId())) {
                            // A delivery point belongs to the line when its activityItemId equals
                            // the id of an activity item carrying the line's sku.
                            for (ActivityItemDeliveryPointEo activityItemDeliveryPointEo : activityDetailRespDto.getActivityItemDeliveryPointEos()) {
                                if (activityItemEo.getId().equals(activityItemDeliveryPointEo.getActivityItemId()))
                                {
                                    ActivityItemDeliveryPointDto activityItemDeliveryPointDto = new ActivityItemDeliveryPointDto();
                                    BeanUtils.copyProperties(activityItemDeliveryPointEo,activityItemDeliveryPointDto);
                                    activityItemDeliveryPointDtos.add(activityItemDeliveryPointDto);
                                }
                            }
                        }
                    }
                    itemActivityDetailDto.setActivityItemDeliveryPointDtos(activityItemDeliveryPointDtos);

                    itemActivityDetailDtos.add(itemActivityDetailDto);
                    // Activity types are appended to the detail, and the list is created on first
                    // use.
                    for (ActivityTypeEo activityTypeEo : activityDetailRespDto.getActivityTypeEos()) {
                        ItemActivityTypeDto itemActivityTypeDto = new ItemActivityTypeDto();
                        BeanUtils.copyProperties(activityTypeEo, itemActivityTypeDto);

                        if (CollectionUtils.isNotEmpty(itemActivityDetailDto.getItemActivityTypeDtos())) {
                            itemActivityDetailDto.getItemActivityTypeDtos().add(itemActivityTypeDto);
                        } else {
                            List<ItemActivityTypeDto> itemActivityTypeDtos = Lists.newArrayList();
                            itemActivityTypeDtos.add(itemActivityTypeDto);
                            itemActivityDetailDto.setItemActivityTypeDtos(itemActivityTypeDtos);
                        }
                    }
                }
            }
            orderItemDto.setItemActivityDetailDtos(itemActivityDetailDtos);
            itemList.add(orderItemDto);

        }
    }

    /**
     * Copies an activity detail response into the item-facing DTO one section at a time: activity,
     * delivery points, items, members, types, tier rules and gifts. An empty source leaves an
     * empty list set, not null. For an activity type of 7, every delivery point of the activity is
     * also copied into activityItemDeliveryPointDtos.
     */
    private void copyActivityDto(ItemActivityDetailDto itemActivityDetailDto, ActivityDetailRespDto activityDetailRespDto) {
        //活动信息
        ItemActivityDto itemActivityDto = new ItemActivityDto();
        BeanUtils.copyProperties(activityDetailRespDto.getActivityEo(), itemActivityDto);
        itemActivityDetailDto.setItemActivityDto(itemActivityDto);

        //活动执行提货点
        List<ItemActivityItemDeliveryPointDto> itemActivityItemDeliveryPointDtos = new ArrayList<>();
        List<ActivityItemDeliveryPointEo> activityItemDeliveryPointEos = activityDetailRespDto.getActivityItemDeliveryPointEos();
        if (CollectionUtils.isNotEmpty(activityItemDeliveryPointEos)) {
            itemActivityItemDeliveryPointDtos = Lists.newArrayList();
            for (ActivityItemDeliveryPointEo eo : activityItemDeliveryPointEos) {
                ItemActivityItemDeliveryPointDto dto = new ItemActivityItemDeliveryPointDto();
                BeanUtils.copyProperties(eo, dto);
                itemActivityItemDeliveryPointDtos.add(dto);
            }
        }
        itemActivityDetailDto.setItemActivityItemDeliveryPointDtos(itemActivityItemDeliveryPointDtos);

        //活动商品
        List<ItemActivityItemDto> itemActivityItemDtos = new LinkedList<>();
        List<ActivityItemEo> activityItemEos = activityDetailRespDto.getActivityItemEos();
        if (CollectionUtils.isNotEmpty(activityItemEos)) {
            activityItemEos.forEach(activityItemEo -> {
                ItemActivityItemDto itemActivityItemDto = new ItemActivityItemDto();
                BeanUtils.copyProperties(activityItemEo, itemActivityItemDto);
                itemActivityItemDtos.add(itemActivityItemDto);
            });
        }
        itemActivityDetailDto.setItemActivityItemDtos(itemActivityItemDtos);

        //活动执行会员
        List<ItemActivityMemberDto> itemActivityMemberDtos = new ArrayList<>();
        List<ActivityMemberEo> activityMemberEos = activityDetailRespDto.getActivityMemberEos();
        if (CollectionUtils.isNotEmpty(activityMemberEos)) {
            itemActivityMemberDtos = Lists.newArrayList();
            for (ActivityMemberEo eo : activityMemberEos) {
                ItemActivityMemberDto dto = new ItemActivityMemberDto();
                BeanUtils.copyProperties(eo, dto);
                itemActivityMemberDtos.add(dto);
            }
        }
        itemActivityDetailDto.setItemActivityMemberDtos(itemActivityMemberDtos);

        //活动方式
        List<ItemActivityTypeDto> itemActivityTypeDtos = new ArrayList<>();
        List<ActivityTypeEo> activityTypeEos = activityDetailRespDto.getActivityTypeEos();
        if (CollectionUtils.isNotEmpty(activityTypeEos)) {
            itemActivityTypeDtos = Lists.newArrayList();
            for (ActivityTypeEo eo : activityTypeEos) {
                ItemActivityTypeDto dto = new ItemActivityTypeDto();
                BeanUtils.copyProperties(eo, dto);
                itemActivityTypeDtos.add(dto);

                if (eo.getActivityType() == 7) {

                    List<ActivityItemDeliveryPointDto> activityItemDeliveryPointDtos = Lists.newLinkedList();
                    for (ActivityItemDeliveryPointEo activityItemDeliveryPointEo : activityDetailRespDto.getActivityItemDeliveryPointEos()) {
                        ActivityItemDeliveryPointDto activityItemDeliveryPointDto = new ActivityItemDeliveryPointDto();
                        BeanUtils.copyProperties(activityItemDeliveryPointEo, activityItemDeliveryPointDto);
                        activityItemDeliveryPointDtos.add(activityItemDeliveryPointDto);
                    }
                    itemActivityDetailDto.setActivityItemDeliveryPointDtos(activityItemDeliveryPointDtos);
                }
            }
        }
        itemActivityDetailDto.setItemActivityTypeDtos(itemActivityTypeDtos);

        //活动梯度
        List<ItemActivityTypeRuleDto> itemActivityTypeRuleDtos = new ArrayList<>();
        List<ActivityTypeRuleEo> activityTypeRuleEos = activityDetailRespDto.getActivityTypeRuleEos();
        if (CollectionUtils.isNotEmpty(activityTypeRuleEos)) {
            itemActivityTypeRuleDtos = Lists.newArrayList();
            for (ActivityTypeRuleEo eo : activityTypeRuleEos) {
                ItemActivityTypeRuleDto dto = new ItemActivityTypeRuleDto();
                BeanUtils.copyProperties(eo, dto);
                itemActivityTypeRuleDtos.add(dto);
            }
        }
        itemActivityDetailDto.setItemActivityTypeRuleDtos(itemActivityTypeRuleDtos);

        //赠品
        List<ItemActivityGiftDto> itemActivityGiftDtos = new ArrayList<>();
        // Gift sku ids are joined into a quoted list and resolved in one item-info call. Each gift
        // then takes the info whose skuId matches. A gift with no match keeps a null
        // itemGiftInfoDto.
        List<ActivityGiftEo> activityGiftEos = activityDetailRespDto.getActivityGiftEos();
        if (null != activityGiftEos && activityGiftEos.size() > 0) {
            itemActivityGiftDtos = Lists.newArrayList();
            for (ActivityGiftEo eo : activityGiftEos) {
                ItemActivityGiftDto dto = new ItemActivityGiftDto();
                BeanUtils.copyProperties(eo, dto);
                itemActivityGiftDtos.add(dto);
            }


            String giftSkus = null;
            //拼接赠品sku id

            StringBuilder giftSb = new StringBuilder();
            for (int i = 0; i < activityGiftEos.size(); i++) {
                Long giftSkuId = activityGiftEos.get(i).getSkuId();
                if (i != 0) {
                    giftSb.append(",");
                }
                giftSb.append(SINGLE_WORD).append(giftSkuId).append(SINGLE_WORD);

            }
            giftSkus = giftSb.toString();

            ItemInfoReqDto itemInfoReqDto = new ItemInfoReqDto();
            itemInfoReqDto.setSkuIdStrs(giftSkus);
            List<ItemInfoRespDto> giftItemList = itemQueryApi.queryItemInfo(itemInfoReqDto).getData();


            for (ItemActivityGiftDto itemActivityGiftDto : itemActivityGiftDtos) {
                Long skuId = itemActivityGiftDto.getSkuId();
                ItemGiftInfoDto itemGiftInfoDto = new ItemGiftInfoDto();
                for (ItemInfoRespDto itemInfoRespDto : giftItemList) {
                    if (itemInfoRespDto.getSkuId().equals(skuId)) {
                        BeanUtils.copyProperties(itemInfoRespDto, itemGiftInfoDto);

                        itemActivityGiftDto.setItemGiftInfoDto(itemGiftInfoDto);
                        break;
                    }
                }
            }
        }
        itemActivityDetailDto.setItemActivityGiftDtos(itemActivityGiftDtos);
    }

    @Override
    public BasePageResDto<SelfLiftingDto> getSelfLifting(BaseRequestDto requestDto) {

        return null;
    }

    /**
     * Creates a priced order. orderSaveDto2Eo fills trOrderDto in place and returns any promotion
     * records. Then the credit check, stock check and addOrder run. Only after a successful save
     * that returns an id are coupon use, rebate publication, activity records and the submit
     * notification applied to the new order id.
     */
    @Override
    public Long create(NewOrderSaveReqDto requestDto) {
        if (CollectionUtils.isEmpty(requestDto.getItemList())) {
            throw new CommonBusinessRuntimeException(String.valueOf(200), "请添加商品");
        }


        TrOrderDto trOrderDto = new TrOrderDto();
        List<ActivityRecordEo> recordEos = orderSaveDto2Eo(requestDto, trOrderDto);


        //判断用户账户余额
        BigDecimal totalAmount = trOrderDto.getOrder().getTotalAmount();

        Long orgId = requestDto.getSellerId();
        Long customerId = requestDto.getCustomerId();

        // deliveryType and operateType are Integer values compared with ints below, so both must
        // be non-null.
        Integer type = trOrderDto.getOrder().getOperateType();

        BigDecimal[] result = getEasData(orgId, customerId);
        BigDecimal canUser = result[0].add(result[1]).subtract(result[2]);
        Integer deliveryType = trOrderDto.getOrder().getDeliveryType();

        // The balance check is skipped for delivery type 2 and for operate type 1. Otherwise it
        // uses the same rule as auditPass, recBalance + creditLimit − orderIsUsed: with 400
        // available, a total of 400.01 is rejected.
        if (deliveryType != 2 && type != 1 && canUser.compareTo(totalAmount) < 0) {
            throw new TradeRuntimeException("可用余额不足,当前可用余额为" + canUser + "元");
        }

        // Only delivery type 1 orders are checked against remote stock, and the check runs before
        // the order is saved.
        if (deliveryType == 1) {
            stockCheck(trOrderDto);
        }

        ResponseDto<Long> responseDto = tradeOrderApi.addOrder(trOrderDto);
        Long orderId = responseDto.getData();
        if ("SUCCESS".equals(responseDto.getResult()) && null != orderId) {


            // The saved order is reloaded to read its orderNo and status, which the coupon record
            // and the submit message use.
            ResponseDto<TrOrderDto> orderDtoResponseDto = tradeOrderQueryApi.loadDetailById(orderId);
            TrOrderDto orderDto = orderDtoResponseDto.getData();
            TrOrderEo order = orderDto.getOrder();

            //优惠券使用
            CouponDeductionDto couponDeductionDto = requestDto.getCouponDeductionDto();
            CouponDeductionEo couponDeductionEo = null;
            if (couponDeductionDto != null) {
                couponDeductionEo = new CouponDeductionEo();
                BeanUtils.copyProperties(couponDeductionDto, couponDeductionEo);
                couponDeductionEo.setOrderId(orderId);
                // The coupon record's order amount is the list value before any discount.
                couponDeductionEo.setOrderAmount(trOrderDto.getOrder().getItemAmount());
                couponDeductionEo.setBusinessDate(new Date());
                couponDeductionEo.setOrderCode(order.getOrderNo());
            }


            // For delivery type 1 with operate type 2, the coupon is recorded with status 2 and
            // the order is published to the sync topic at once. Every other combination records
            // status 1.
            if (deliveryType == 1 && type == 2) {
                if (couponDeductionEo != null) {
                    couponDeductionEo.setStatus(2);
                }
                //同步eas
                commonsMqService.publishMessage("YZ_SYNY_ORDER_EAS", orderDto);
            } else {
                if (couponDeductionEo != null) {
                    couponDeductionEo.setStatus(1);
                }
            }
            if (couponDeductionEo != null) {
                couponApi.useCoupon(couponDeductionEo);
            }


            //返利使用
            List<ActivityReqDto> activityReqDtos = requestDto.getRebateActivitys();
            // The rebate publication uses the entity built before the save, with the new id set on
            // it, and passes type 2. updateRebateStore changes that to 1 if the order status is
            // -1.
            TrOrderEo orderEo = trOrderDto.getOrder();
            orderEo.setId(orderId);
            updateRebateStore(orderEo, activityReqDtos, 2);


            // Promotion records from orderSaveDto2Eo have no order id until this point. They are
            // stored only when the list is non-empty; it is null when no promotion was requested.
            if (CollectionUtils.isNotEmpty(recordEos)) {
                recordEos.forEach(eo -> {
                    eo.setOrderId(orderId);
                });
                promotionApi.addActivityRecord(recordEos);
            }
            // Only delivery type 2 orders that are not at status -1 send the submit message,
            // addressed to the seller org's users.
            if (deliveryType == 2&&order.getStatus() != -1) {
                // 发送消息模板
                MessageMQDto messageMQDto = new MessageMQDto();
                messageMQDto.setEventCode("ORDER_SUBMIT_SYS");
                messageMQDto.setOrderId(String.valueOf(order.getOrderNo()));
                messageMQDto.setUserIdOrPhoneList(commonService.getAllUserIdByOrg(orderEo.getSellerId()));
                commonService.setMessageRemark(order, messageMQDto);
                messageApi.sendMssage(messageMQDto);

            }

            return orderId;
        }

        // Reached when addOrder is not SUCCESS or returns no id. Nothing after the save has run at
        // that point.
        throw new TradeRuntimeException("创建订单失败");
    }

    /**
     * Checks each line against remote stock for the order's delivery point and the line's
     * warehouse. A SUCCESS response must carry num "1" and a quantity fuseqty2 at least the line's
     * accountNum: 8 against 10 fails. A non-SUCCESS response lets the line pass. Any exception
     * inside, including the two thrown here and number-parsing failures, is replaced by one
     * message naming the item and sku.
     */
    private void stockCheck(TrOrderDto trOrderDto) {
        //判断库存
        List<TrOrderItemDto> itemList = trOrderDto.getItemList();
        itemList.forEach(itemDto -> {
            TrOrderItemEo item = itemDto.getTrOrderItemEo();
            try {
                ResponseDto<MaterialStockDto> stockResp = orderEasSyncApi.getMaterialStock(item.getThirdPartyBusiId(), trOrderDto.getOrder().getDeliveryPoint(), item.getWarehouseId());
                if ("SUCCESS".equals(stockResp.getResult())) {
                    MaterialStockDto materialStockDto = stockResp.getData();
                    if (null == materialStockDto || null == materialStockDto.getNum() || !"1".equals(materialStockDto.getNum())) {
                        throw new TradeRuntimeException("");
                    }
                    Double stock = Double.parseDouble(materialStockDto.getFuseqty2());

                    if (stock < Double.parseDouble(item.getAccountNum())) {
                        throw new TradeRuntimeException("");
                    }
                }
            } catch (Exception e) {
                throw new TradeRuntimeException("商品" + item.getItemName() + "-" + item.getSkuDesc() + "当前提货点仓库可购买库存数量不足,请重新选购");
            }
        });
    }

    /**
     * Publishes an order's rebate usage to the CID_trade_rebate topic. It does nothing when there
     * are no rebate activities, except for type 3, which update passes; that still publishes with
     * an empty record list. Item rebates give one record per item, with itemMaxNum as total and
     * itemNum as used. Money rebates give one record with rebateNumMax and rebateNum.
     */
    private void updateRebateStore(TrOrderEo trOrderEo, List<ActivityReqDto> activityReqDtos, int type) {

        Long customerId = trOrderEo.getCustomerId();
        Long orderId = trOrderEo.getId();
        if (CollectionUtils.isNotEmpty(activityReqDtos) || type == 3) {

            List<ActivityRecordEo> recordEos = new LinkedList<>();
            List<ActivityRecordDto> recordDtos = new LinkedList<>();

            // A null list is replaced with an empty one, so in the type-3 case the loop below runs
            // zero times.
            if (null == activityReqDtos) {
                activityReqDtos = new LinkedList<>();
            }

            for (ActivityReqDto activityReqDto : activityReqDtos) {
                ActivityRecordEo recordEo = null;
                ActivityRecordDto recordDto = null;

                List<ActivityItemDto> itemDtos = activityReqDto.getActivityItemDtos();
                if (CollectionUtils.isNotEmpty(itemDtos)) {
                    for (ActivityItemDto itemDto : itemDtos) {
                        recordEo = new ActivityRecordEo();
                        recordDto = new ActivityRecordDto();
                        recordEo.setActivityId(activityReqDto.getId());
                        recordEo.setMemberId(trOrderEo.getMemberId());
                        recordEo.setActivityType(activityReqDto.getActivityType());
                        recordEo.setCustomerId(customerId);
                        recordEo.setOrderId(orderId);
                        recordEo.setTotalNum(new BigDecimal(itemDto.getItemMaxNum().longValue()));
                        recordEo.setUseNum(new BigDecimal(itemDto.getItemNum().longValue()));
                        recordEo.setSkuId(itemDto.getSkuId());

                        recordEos.add(recordEo);

                        BeanUtils.copyProperties(recordEo, recordDto);
                        recordDto.setTotalNum(recordEo.getTotalNum().doubleValue());
                        recordDto.setUseNum(recordEo.getUseNum().doubleValue());
                        recordDto.setUnitStrs(itemDto.getUnitStrs());
                        recordDtos.add(recordDto);
                    }
                } else {
                    recordEo = new ActivityRecordEo();
                    recordDto = new ActivityRecordDto();

                    recordEo.setMemberId(trOrderEo.getMemberId());
                    recordEo.setActivityId(activityReqDto.getId());
                    recordEo.setActivityType(activityReqDto.getActivityType());
                    recordEo.setCustomerId(customerId);
                    recordEo.setOrderId(orderId);
                    recordEo.setTotalNum(activityReqDto.getRebateNumMax());
                    recordEo.setUseNum(activityReqDto.getRebateNum());
                    recordEos.add(recordEo);

                    BeanUtils.copyProperties(recordEo, recordDto);
                    // A missing rebateNumMax becomes 0 in the DTO. useNum is converted without a
                    // check, so it must be present.
                    recordDto.setTotalNum(null == recordEo.getTotalNum() ? 0 : recordEo.getTotalNum().doubleValue());
                    recordDto.setUseNum(recordEo.getUseNum().doubleValue());

                    recordDto.setName(activityReqDto.getName());
                    recordDto.setCode(activityReqDto.getCode());
                    recordDtos.add(recordDto);

                }
            }

            BaseAccountQueryDto accountQueryDto = new BaseAccountQueryDto();
            accountQueryDto.setCustomerId(customerId);
            accountQueryDto.setBusinessOrgId(trOrderEo.getSellerId());


            // A status of -1 forces type 1 whatever the caller passed, so the message consumer
            // sees such orders as type 1.
            if (null != trOrderEo.getStatus() && -1 == trOrderEo.getStatus()) {
                type = 1;
            }
            RebateRecordDto rebateRecordDto = new RebateRecordDto();
            rebateRecordDto.setRebates(recordDtos);
            rebateRecordDto.setCustomerId(customerId);
            rebateRecordDto.setType(type);
            rebateRecordDto.setOrderId(trOrderEo.getId());
            commonsMqService.publishMessage("CID_trade_rebate", rebateRecordDto);
        }

    }

    /**
     * Re-prices and overwrites an existing order, then rebuilds its side records. All coupon
     * deductions are released and the new coupon, if any, is used with status 1. Type-3 activity
     * records are deleted and added again. Rebate usage is republished with type 3. Unlike create,
     * no credit or stock check runs.
     */
    @Override
    public void update(NewOrderSaveReqDto requestDto) {
        Long orderId = requestDto.getOrderId();
        if (null == orderId) {
            throw new CommonBusinessRuntimeException("缺少参数订单ID");
        }
        if (CollectionUtils.isEmpty(requestDto.getItemList())) {
            throw new CommonBusinessRuntimeException(String.valueOf(200), "请添加商品");
        }
        TrOrderDto trOrderDto = new TrOrderDto();
        List<ActivityRecordEo> recordEos = orderSaveDto2Eo(requestDto, trOrderDto);

        // orderSaveDto2Eo stamps a fresh order time; clearing it keeps that new time out of the
        // update request.
        trOrderDto.getOrder().setOrderTime(null);
        ResponseDto<Void> responseDto = tradeOrderApi.updateOrder(trOrderDto);
        if ("SUCCESS".equals(responseDto.getResult())) {

            CouponDeductionQueryDto couponDeductionQueryDto = new CouponDeductionQueryDto();
            couponDeductionQueryDto.setOrderId(orderId);
            ResponseDto<PageInfo<CouponDeductionEo>> CouponDeducionResp = couponQueryApi.queryCouponDeductionByPage(couponDeductionQueryDto);
            PageInfo<CouponDeductionEo> pageInfo = CouponDeducionResp.getData();
            if ("SUCCESS".equals(CouponDeducionResp.getResult()) && pageInfo != null) {
                List<CouponDeductionEo> list = pageInfo.getList();
                if (CollectionUtils.isNotEmpty(list)) {
                    list.forEach(eo -> {
                        couponApi.releaseCoupon(orderId, eo.getCouponId());
                    });
                }
            }
            CouponDeductionDto couponDeductionDto = requestDto.getCouponDeductionDto();
            if (couponDeductionDto != null) {
                CouponDeductionEo couponDeductionEo = new CouponDeductionEo();
                BeanUtils.copyProperties(couponDeductionDto, couponDeductionEo);
                couponDeductionEo.setOrderId(orderId);
                couponDeductionEo.setOrderAmount(trOrderDto.getOrder().getItemAmount());
                couponDeductionEo.setBusinessDate(new Date());
                // The orderNo for the coupon record is read from the stored order.
                couponDeductionEo.setOrderCode(tradeOrderQueryApi.loadDetailById(orderId).getData().getOrder().getOrderNo());
                couponDeductionEo.setStatus(1);
                couponApi.useCoupon(couponDeductionEo);
            }
            //修改活动记录
            promotionApi.delActivityRecordByOrderId(requestDto.getOrderId(), 3);
            if (CollectionUtils.isNotEmpty(recordEos)) {
                recordEos.forEach(eo -> {
                    eo.setOrderId(requestDto.getOrderId());
                });
                promotionApi.addActivityRecord(recordEos);
            }

            // Runs after the activity records are replaced. The entity passed carries the
            // request's orderId as its id, set in orderSaveDto2Eo.
            updateRebateStore(trOrderDto.getOrder(), requestDto.getRebateActivitys(), 3);

            return;
        }
        throw new TradeRuntimeException("修改订单失败");
    }

    /**
     * Validates a create or update request and builds the order, its lines and the promotion
     * records. Order of work: delivery point and remarks; customer and active price policies;
     * per-line price and delivery-point check; purchase-window and daily-limit checks; member
     * binding; line amounts; promotion discounts; coupon split; rebate-money split; discount cap;
     * final total. It returns the promotion records, null when none were requested. It throws when
     * the customer is missing or disabled, no policy is active, the member-org lookup fails, or
     * any check fails.
     */
    private List<ActivityRecordEo> orderSaveDto2Eo(NewOrderSaveReqDto requestDto, TrOrderDto trOrderDto) {

        List<ActivityRecordEo> recordEos = null;

        TrOrderEo order = new TrOrderEo();

        List<OrderItemSaveReqDto> itemList = requestDto.getItemList();
        List<TrOrderItemDto> orderItemDtos = new ArrayList<>();


        Integer type = null;
        String point = null;
        // Delivery type 1 maps to order item type 1; every other value, including 2, maps to type
        // 2. The request must carry a delivery type, since it is unboxed here.
        if (1 == requestDto.getDeliveryType()) {
            type = 1;
        } else {
            type = 2;
        }

        // The self-lifting point is set before the bean copy. Its id is also reused below for the
        // price-policy lookup.
        if (null != requestDto.getSelfLiftingDto()) {
            point = requestDto.getSelfLiftingDto().getSelfLiftingId();
            order.setDeliveryPoint(point);
            order.setDeliveryPointName(requestDto.getSelfLiftingDto().getSelfLiftingName());
        }

        BeanUtils.copyProperties(requestDto, order);

        // For operate type 2 the copied remark moves to sellerRemark. remark is set again from the
        // request further down, so this move only fills sellerRemark.
        if (order.getRemark() != null && requestDto.getOperateType() == 2) {
            order.setSellerRemark(order.getRemark());
            order.setRemark(null);
        }

        //组织全称赋值
        ResponseDto<String> mainName = yzOrgQueryApi.queryOrgMainName(requestDto.getTenantId());
        order.setDef2(mainName.getData());

        ResponseDto<CustomerTradeEo> customerTradeEoResponseDto = customerTradeQueryApi.getCustomerByOrgIdAndMgntCustomerId(requestDto.getSellerId(), requestDto.getCustomerId());
        CustomerTradeEo customerTradeEo = customerTradeEoResponseDto.getData();
        // The customer's trade record under the seller must exist and have status 1.
        if (null == customerTradeEo || 1 != customerTradeEo.getStatus()) {
            throw new TradeRuntimeException("客户信息不存在或已被禁用");
        }
        Long customerId = customerTradeEo.getId();
        CustomerDetailReqDto customerDetailReqDto = new CustomerDetailReqDto();
        customerDetailReqDto.setId(customerId);
        CustomerDetailRespDto customerDetailRespDto = customerService.queryCustomerDetailDto(customerDetailReqDto);
        if (null == customerDetailRespDto) {
            throw new TradeRuntimeException("客户信息不存在或已被禁用");
        }
        Date now = new Date();
        // Only policies with status 1 whose window strictly contains now count. If none remain,
        // every check is skipped and the method ends with the price-policy exception at the
        // bottom.
        List<CustomerPrice1ReqDto> priceDtoList = customerDetailRespDto.getPriceDtoList1()
                .stream().filter(reqDto -> reqDto.getStatus() == 1 && now.after(reqDto.getBeginDatetime())
                        && now.before(reqDto.getEndDatetime())).collect(Collectors.toList());

        if (CollectionUtils.isNotEmpty(priceDtoList)) {
            List<Long> activityIds = new LinkedList<>();
            List<Long> skuIds = new LinkedList<>();

            // map holds a quantity per sku: first this order's quantity, then today's
            // already-bought quantity is added, for the daily-limit check. When two lines share a
            // sku, put keeps the later line's quantity.
            Map<Long, Double> map = new HashMap<>();
            priceDtoList.forEach(priceDto -> {
                activityIds.add(priceDto.getId());
            });

            itemList.forEach(item -> {
                skuIds.add(item.getSkuId());
                map.put(item.getSkuId(), item.getItemNum().doubleValue());
            });

            // One request object is reused for every line, with only skuId changed per call. The
            // warehouse is not sent, so it is matched on the returned rows instead.
            DeliveryPointReqDto deliveryPointReqDto = new DeliveryPointReqDto();
            deliveryPointReqDto.setDeliveryPointId(point);
            deliveryPointReqDto.setActivityIds(StringUtils.join(activityIds, ","));

            itemList.forEach(item -> {
                deliveryPointReqDto.setSkuId(item.getSkuId());
                ResponseDto<List<DeliveryPointRespDto>> itemPriceResp = promotionQueryApi.selectDeliveryPoint(deliveryPointReqDto);
                if ("SUCCESS".equals(itemPriceResp.getResult())) {
                    List<DeliveryPointRespDto> list = itemPriceResp.getData();
                    if (!CollectionUtils.isNotEmpty(list)) {
                        throw new TradeRuntimeException("商品" + item.getItemName() + " " + item.getSkuDesc() + "已失效");
                    }
                    // A line passes only if a returned row has the order's delivery point, the
                    // line's warehouse and an equal price by compareTo, so 10.0 matches 10.00. An
                    // empty result means the sku is no longer offered, and a non-SUCCESS response
                    // skips the check for that line.
                    boolean isFalse = list.stream().filter(itemPrice -> order.getDeliveryPoint().equals(itemPrice.getDeliveryPointId()) && item.getWarehouseId().equals(itemPrice.getWarehouseId())
                            && item.getItemPrice().compareTo(itemPrice.getItemPrice()) == 0).collect(Collectors.toList()).isEmpty();
                    if (isFalse) {
                        throw new TradeRuntimeException("商品" + item.getItemName() + " " + item.getSkuDesc() + "传入商品价格与价格政策中设置价格不一致");
                    }
                }

            });

            //获取今日限购信息
            ResponseDto<List<TrOrderItemBuyNumRespDto>> skuByNumResp = tradeOrderQueryApi.selectSkuBuyNum(customerId, StringUtils.join(skuIds, ","), requestDto.getOrderId());
            // Adds quantities bought today for these skus; the current orderId is passed along and
            // is null on create. Ordering 3 with 2 already bought gives 5. Each returned sku must
            // already be in map, because its value is unboxed.
            if ("SUCCESS".equals(skuByNumResp.getResult())) {
                List<TrOrderItemBuyNumRespDto> list = skuByNumResp.getData();
                if (CollectionUtils.isNotEmpty(list)) {
                    logger.info("预购商品数量" + JSONObject.toJSONString(map) + "今日已购商品数量{}", JSONObject.toJSONString(list));
                    list.forEach(objs -> {
                        map.put(objs.getSkuId(), map.get(objs.getSkuId()).doubleValue() + objs.getItemNum().intValue());
                    });

                }
            }


            // Purchase-window rules hold times of day. Today's date text from DateUtil.format plus
            // a space is prefixed to each rule's begin and end, then parsed with yyyy-MM-dd
            // HH:mm:ss. A rule from 09:00:00 to 12:00:00 therefore applies only within that span
            // today.
            String today = DateUtil.format(now) + " ";
            itemList.forEach(item -> {
                Long skuId = item.getSkuId();
                ResponseDto<List<BuyPriorRuleEo>> checkAuthResp = buyPriorQueryApi.findEffectPriorRule(skuId);
                if ("SUCCESS".equals(checkAuthResp.getResult()) && null != checkAuthResp.getData()) {

                    if(!checkAuthResp.getData().isEmpty())
                    {
                        List<BuyPriorRuleEo> ruleEos = checkAuthResp.getData().stream().filter(rule ->
                                now.after(DateUtil.parse(today.concat(rule.getPriorBeginDate()), "yyyy-MM-dd HH:mm:ss"))
                                        && now.before(DateUtil.parse(today.concat(rule.getPriorEndDate()), "yyyy-MM-dd HH:mm:ss"))).collect(Collectors.toList());

                        // While a window is open, the sku is limited to customers whose level
                        // equals the member level of one of the open rules. A customer with no
                        // level is always refused during the window.
                        if(CollectionUtils.isNotEmpty(ruleEos))
                        {
                            boolean isTrue = false;
                            Long customerLevel = customerTradeEo.getCustomerLevel();
                            if(customerLevel == null)
                            {
                                throw new TradeRuntimeException("商品[" + item.getItemName() + "/" + item.getSkuDesc() + "]还没到可购买时间喔~");
                            }
                            for(BuyPriorRuleEo ruleEo : ruleEos)
                            {
                                if(customerLevel.equals(ruleEo.getMemberLevelId()))
                                {
                                    isTrue = true;
                                }
                            }
                            if(!isTrue)
                            {
                                throw new TradeRuntimeException("商品[" + item.getItemName() + "/" + item.getSkuDesc() + "]还没到可购买时间喔~");
                            }

                        }

                    }
                    // Daily limit: the combined quantity plus one is sent, so 5 in the map sends
                    // 6. Only a SUCCESS response with true lets the line pass, and return only
                    // ends this line's lambda. A failed or null rule lookup falls through to the
                    // "not yet purchasable" exception below.
                    ResponseDto<Boolean> checkNumResp = buyRestrictQueryApi.checkItemRestrict(skuId, map.get(skuId).intValue() + 1);
                    if ("SUCCESS".equals(checkNumResp.getResult()) && null != checkNumResp.getData() && checkNumResp.getData()) {
                        return;
                    }
                    throw new TradeRuntimeException("商品[" + item.getItemName() + "/" + item.getSkuDesc() + "]超出今日限购数量");
                }
                throw new TradeRuntimeException("商品[" + item.getItemName() + "/" + item.getSkuDesc() + "]还没到可购买时间喔~");
            });


            order.setOrderItemType(type);
            // The calling user's shopId, when present, is stamped on the order.
            ResponseDto<UserEo> userResponseDto = userQueryApi.queryEoById(ServiceContext.getContext().getRequestUserId());
            if ("SUCCESS".equals(userResponseDto.getResult()) && null != userResponseDto.getData() && null != userResponseDto.getData().getShopId())
            {
                order.setShopId(userResponseDto.getData().getShopId());
            }


            order.setCustomerId(customerId);
            // Only a requested status of -1 is kept; any other requested status becomes null.
            order.setStatus(requestDto.getStatus() != null && requestDto.getStatus() == -1 ? -1 : null);
            order.setCustomerUsername(customerTradeEo.getCustomerName());
            order.setSellerName(requestDto.getSellerName());

            //绑定组织信息
            ResponseDto<List<OrgEo>> resp = orgQueryApi.selectUserOrg(customerTradeEo.getSocialCreditCode());
            List<OrgEo> orgEos = resp.getData();
            if ("SUCCESS".equals(resp.getResult())) {

                // def3 takes the seller organization's full name when the detail lookup succeeds.
                ResponseDto<OrgDto> orgDto = orgQueryApi.loadDetailsById(order.getSellerId());
                if ("SUCCESS".equals(orgDto.getResult()) && null != orgDto.getData()) {

                    order.setDef3(orgDto.getData().getFullName());
                }
                if (CollectionUtils.isNotEmpty(orgEos)) {
                    OrgEo orgEo = orgEos.get(0);
                    order.setMemberId(orgEo.getId());
                    order.setMemberUsername(orgEo.getFullName());
                } else {
                    order.setMemberId(customerId);
                    order.setMemberUsername(customerTradeEo.getCustomerName());
                }
                order.setSellerId(requestDto.getSellerId());

                order.setTransactionType(1);
                order.setOperateType(requestDto.getOperateType());
                // Running totals are kept as doubles. disAmount collects promotion, coupon and
                // rebate-money discounts, itemAmount collects the list value price × quantity, and
                // itemCount collects quantities.
                double disAmount = 0;

                double itemAmount = 0;
                double itemCount = 0;
                order.setOrderTime(new Date());

                // The order id comes from the request: null on create, the existing id on update.
                order.setId(requestDto.getOrderId());

                order.setRemark(requestDto.getRemark());

                order.setSourceChannel(requestDto.getChannelName());
                // A delivery address is copied only for delivery type 1; other orders carry no
                // delivery entity.
                if (requestDto.getDeliveryType() == 1) {
                    TrOrderDeliveryEo delivery = new TrOrderDeliveryEo();
                    BeanUtils.copyProperties(requestDto.getDelivery(), delivery);
                    trOrderDto.setDelivery(delivery);
                }

                Integer j = 0;

                // For each line, def26 stores the line's position (0, 1, 2, ...), set before the
                // bean copy. subtotalAmount starts as the unit price, actualSubtotalAmount as
                // price × quantity and itemDiscountedPrice as the price; the discount steps below
                // reduce these in place. skuCode falls back to skuKey when blank.
                for (OrderItemSaveReqDto itemDto : itemList) {
                    itemCount += itemDto.getItemNum().doubleValue();

                    TrOrderItemDto trOrderItemDto = new TrOrderItemDto();
                    TrOrderItemEo trOrderItemEo = new TrOrderItemEo();
                    trOrderItemEo.setDef1(itemDto.getItemUrl());
                    trOrderItemEo.setDef26(j++);
                    BeanUtils.copyProperties(itemDto, trOrderItemEo);
                    trOrderItemEo.setSubtotalAmount(itemDto.getItemPrice());
                    if (StringUtils.isBlank(trOrderItemEo.getSkuCode())) {
                        trOrderItemEo.setSkuCode(itemDto.getSkuKey());
                    }
                    trOrderItemDto.setTrOrderItemEo(trOrderItemEo);
                    TrMediaEo trMediaEo = new TrMediaEo();
                    trMediaEo.setUrl(itemDto.getItemUrl());
                    trMediaEo.setType(1);
                    trOrderItemDto.setTrMediaEo(trMediaEo);
                    orderItemDtos.add(trOrderItemDto);

                    // The line value price × quantity is converted to a double and added to
                    // itemAmount. The later discount steps work in doubles and round through
                    // DecimalFormat.
                    double itemPrice = trOrderItemEo.getItemPrice().multiply(trOrderItemEo.getItemNum()).doubleValue();
                    trOrderItemEo.setActualSubtotalAmount(BigDecimal.valueOf(itemPrice));
                    trOrderItemEo.setItemDiscountedPrice(trOrderItemEo.getItemPrice());
                    itemAmount += itemPrice;
                }

                trOrderDto.setOrder(order);
                trOrderDto.setItemList(orderItemDtos);


                // Promotion records are built only for requested activities. Each requested id
                // must resolve to an activity with status 1 inside its window, or the whole
                // request fails with the selected-activity-invalid exception.
                List<ActivityReqDto> reqDtos = requestDto.getPromotionActivitys();

                //单品营销活动
                if (CollectionUtils.isNotEmpty(reqDtos)) {
                    recordEos = new ArrayList<>();
                    List<Long> ids = new LinkedList<>();

                    for (ActivityReqDto reqDto : reqDtos) {
                        ids.add(reqDto.getId());
                    }
                    ResponseDto<List<ActivityDetailRespDto>> responseDto = promotionQueryApi.selectDetailActivity(ids);
                    if ("SUCCESS".equals(responseDto.getResult())) {
                        // The formatter keeps at most two decimals and rounds down, so 12.349
                        // becomes 12.34 and allocated discounts never round up.
                        DecimalFormat formater = new DecimalFormat("#0.##");
                        formater.setRoundingMode(RoundingMode.FLOOR);

                        List<ActivityDetailRespDto> activityDetailRespDtos = responseDto.getData();
                        if (CollectionUtils.isNotEmpty(activityDetailRespDtos)) {
                            for (ActivityDetailRespDto respDto : activityDetailRespDtos) {
                                ActivityEo activityEo = respDto.getActivityEo();

                                Date now1 = new Date();

                                if (activityEo.getStatus() == 1 && now1.after(activityEo.getBeginDatetime())
                                        && now1.before(activityEo.getEndDatetime())) {
                                    // Each record starts as activity type 3 for this customer,
                                    // with the customer's orgId as member, and goes into the list
                                    // at once. Later steps remove it when no tier applies, or
                                    // replace it with gift records.
                                    ActivityRecordEo recordEo = new ActivityRecordEo();
                                    recordEos.add(recordEo);
                                    recordEo.setActivityId(activityEo.getId());
                                    recordEo.setActivityType(3);
                                    recordEo.setCustomerId(customerId);
                                    recordEo.setMemberId(customerTradeEo.getOrgId());
                                    Long activityTypeId = null;
                                    // The rebateType of the matching request entry is the chosen
                                    // activity type id. It must match a tier when the activity's
                                    // overlying value is 2.
                                    for (ActivityReqDto reqDto : reqDtos) {
                                        if (recordEo.getActivityId().equals(reqDto.getId())) {
                                            activityTypeId = reqDto.getRebateType();
                                            break;
                                        }
                                    }


                                    List<ActivityTypeRuleEo> activityTypeRuleEos = respDto.getActivityTypeRuleEos();
                                    List<ActivityItemEo> activityItemEos = respDto.getActivityItemEos();


                                    List<TrOrderItemEo> itemEos = new ArrayList<>();
                                    double totalAoumt = 0;

                                    int sum = 0;


                                    // Qualifying lines are, for itemType 1, only lines whose sku
                                    // is an activity item, and otherwise all lines. totalAoumt
                                    // sums their price × quantity. sum adds quantities into an
                                    // int, so fractions are dropped at each step: 2.5 then 3 gives
                                    // 2, then 5.
                                    for (TrOrderItemDto item : orderItemDtos) {
                                        TrOrderItemEo trOrderItemEo = item.getTrOrderItemEo();

                                        if (respDto.getActivityEo().getItemType() == 1) {
                                            for (ActivityItemEo itemEo : activityItemEos) {
                                                if (trOrderItemEo.getSkuId().equals(itemEo.getSkuId())) {

                                                    totalAoumt = trOrderItemEo.getItemPrice().multiply(trOrderItemEo.getItemNum())
                                                            .add(BigDecimal.valueOf(totalAoumt)).doubleValue();
                                                    sum += trOrderItemEo.getItemNum().doubleValue();
                                                    itemEos.add(trOrderItemEo);
                                                    break;
                                                }
                                            }
                                        } else {

                                            totalAoumt = trOrderItemEo.getItemPrice().multiply(trOrderItemEo.getItemNum())
                                                    .add(BigDecimal.valueOf(totalAoumt)).doubleValue();
                                            sum += trOrderItemEo.getItemNum().doubleValue();
                                            itemEos.add(trOrderItemEo);
                                        }

                                    }

                                    double value = totalAoumt;
                                    int totalCount = sum;
                                    Long id = activityTypeId;

                                    double discount = 0d;


                                    //当没有梯度规则时,获取活动商品
                                    if (null == activityTypeRuleEos) {

                                        // With no tier rules, the activity is a price cut per
                                        // unit. For each qualifying line, the activity item's
                                        // delivery-point row for the order's point and the line's
                                        // warehouse gives the cut. Example: price 50 × 3 units
                                        // with a cut of 5 gives subPrice 15, actual subtotal 135,
                                        // subtotal 45.00 (rounding mode 4, half up) and discounted
                                        // price 45. The total cut becomes the record's useNum and
                                        // is added to disAmount. Quantities are truncated with
                                        // intValue.
                                        int size = itemEos.size();
                                        for (int i = 0; i < size; i++) {
                                            TrOrderItemEo trOrderItemEo = itemEos.get(i);

                                            List<ActivityItemEo> activityItemEoList = activityItemEos.stream().filter(activityItem -> activityItem.getSkuId().equals(trOrderItemEo.getSkuId()))
                                                    .collect(Collectors.toList());

                                            if (!activityItemEoList.isEmpty()) {
                                                ActivityItemEo activityItemEo = activityItemEoList.get(0);

                                                List<ActivityItemDeliveryPointEo> activityItemDeliveryPointEos = respDto.getActivityItemDeliveryPointEos().stream().filter(
                                                        activityItemDeliveryPointEo ->
                                                                activityItemDeliveryPointEo.getActivityItemId().equals(activityItemEo.getId()) && order.getDeliveryPoint().equals(activityItemDeliveryPointEo.getDeliveryPointId())
                                                                        && trOrderItemEo.getWarehouseId().equals(activityItemDeliveryPointEo.getWarehouseId())
                                                ).collect(Collectors.toList());

                                                if (!activityItemDeliveryPointEos.isEmpty()) {
                                                    BigDecimal resultNum = activityItemDeliveryPointEos.get(0).getItemPrice();
                                                    double subPrice = resultNum.doubleValue() * trOrderItemEo.getItemNum().intValue();
                                                    discount += subPrice;

                                                    double actualSubtotalAmount = trOrderItemEo.getActualSubtotalAmount().doubleValue() - subPrice;

                                                    trOrderItemEo.setActualSubtotalAmount(actualSubtotalAmount > 0 ? BigDecimal.valueOf(actualSubtotalAmount) : BigDecimal.ZERO);
                                                    trOrderItemEo.setSubtotalAmount(trOrderItemEo.getActualSubtotalAmount().divide(trOrderItemEo.getItemNum(), 2, 4));

                                                    BigDecimal discountPirce = trOrderItemEo.getItemDiscountedPrice().subtract(resultNum);
                                                    trOrderItemEo.setItemDiscountedPrice(discountPirce.compareTo(BigDecimal.ZERO) >= 0 ? discountPirce : BigDecimal.ZERO);
                                                }
                                            }
                                        }
                                        disAmount += discount;
                                        recordEo.setUseNum(BigDecimal.valueOf(discount));
                                        continue;

                                    }



                                    // Finds the tiers this order reaches. Types 1, 4 and 5 compare
                                    // the threshold with the qualifying amount. Type 7 has its
                                    // threshold set to 0 on the rule object and always qualifies.
                                    // Other types compare with the quantity. Sorting by threshold,
                                    // highest first, puts the highest tier reached at the front:
                                    // thresholds 100, 200, 500 with an amount of 320 leave 200
                                    // then 100.
                                    List<ActivityTypeRuleEo> ruleEos = activityTypeRuleEos.stream()
                                            .filter(eo ->
                                                    {
                                                        int acivityType = eo.getActivityType();
                                                       if (acivityType == 1 || acivityType == 4 || acivityType == 5) {

                                                    return eo.getConditionNnum().doubleValue() <= value;
                                                }

                                                if (acivityType == 7) {
                                                    eo.setConditionNnum(BigDecimal.valueOf(0));
                                                    return true;
                                                }
                                                        return eo.getConditionNnum().doubleValue() <= totalCount;
                                                    }

                                            ).sorted(Comparator.comparing(ActivityTypeRuleEo::getConditionNnum,
                                                    Comparator.reverseOrder()))
                                            .collect(Collectors.toList());


                                    // No tier is reached, so the record is dropped and the
                                    // activity gives no discount.
                                    if (CollectionUtils.isEmpty(ruleEos)) {
                                        recordEos.remove(recordEo);
                                        continue;
                                    }
                                    ActivityTypeRuleEo activityTypeRuleEo = null;

                                    // With overlying 2, the tier must belong to the activity type
                                    // id chosen in the request, and the highest one reached is
                                    // taken; with no match the record is dropped. Otherwise the
                                    // highest tier reached of any type wins.
                                    if (respDto.getActivityEo().getOverlying() == 2) {
                                        List<ActivityTypeRuleEo> ruleEoList = ruleEos.stream().filter(eo -> eo.getActivityTypeId().equals(id))
                                                .collect(Collectors.toList());
                                        if (ruleEoList.isEmpty()) {
                                            recordEos.remove(recordEo);
                                            continue;
                                        } else {
                                            activityTypeRuleEo = ruleEoList.get(0);
                                        }
                                    } else {
                                        activityTypeRuleEo = ruleEos.get(0);
                                    }

                                    // The record keeps the tier's type and type id, its threshold
                                    // as totalNum and its result as useNum.
                                    recordEo.setProActivityType(activityTypeRuleEo.getActivityType());
                                    recordEo.setProActivityTypeId(activityTypeRuleEo.getActivityTypeId());

                                    recordEo.setTotalNum(activityTypeRuleEo.getConditionNnum());
                                    recordEo.setUseNum(activityTypeRuleEo.getResultNum());


                                    int activityType = activityTypeRuleEo.getActivityType();


                                    // For types 1 and 2 the result is a fixed amount, floored to
                                    // two decimals.
                                    if (activityType == 1 || activityType == 2) {

                                        discount = Double.parseDouble(formater.format(activityTypeRuleEo.getResultNum().doubleValue()));
                                        disAmount += discount;

                                    } else if (activityType == 3 || activityType == 4) {
                                        //折扣后的优惠金额
                                        discount = Double.parseDouble(formater.format(totalAoumt - activityTypeRuleEo.getResultNum()
                                                .multiply(BigDecimal.valueOf(totalAoumt / 10)).doubleValue()));

                                        // For types 3 and 4 the result is a rate in tenths:
                                        // discount = total − rate × total/10. A total of 200 at
                                        // rate 8 gives 200 − 160 = 40, floored to two decimals
                                        // before being added.
                                        disAmount += discount;
                                    } else if (activityType == 5 || activityType == 6) {
                                        // Types 5 and 6 give gifts. Each gift matching this
                                        // activity, tier type id and rule id adds quantity × price
                                        // to discount, and gets its own record with the gift sku
                                        // and quantity as useNum, which replaces the base record.
                                        // This value feeds the line split below but is not added
                                        // to disAmount. Types outside 1 to 6 leave discount at 0.
                                        Long ruleId = activityTypeRuleEo.getId();

                                        List<ActivityGiftEo> activityGiftEos = respDto.getActivityGiftEos().stream().filter(
                                                        gift -> null != gift.getActivityId() && gift.getActivityId().equals(recordEo.getActivityId()) && null != gift.getActivityTypeId() && gift.getActivityTypeId().equals(recordEo.getProActivityTypeId())
                                                                && null != gift.getActivityTypeRuleId() && gift.getActivityTypeRuleId().equals(ruleId))
                                                .collect(Collectors.toList());

                                        if (CollectionUtils.isNotEmpty(activityGiftEos)) {

                                            for (ActivityGiftEo giftEo : activityGiftEos) {

                                                discount += giftEo.getItemNum().longValue() * giftEo.getItemPrice().doubleValue();

                                                ActivityRecordEo recordItemEo = new ActivityRecordEo();
                                                BeanUtils.copyProperties(recordEo, recordItemEo);
                                                recordItemEo.setSkuId(giftEo.getSkuId());
                                                recordItemEo.setUseNum(BigDecimal.valueOf(giftEo.getItemNum().longValue()));

                                                recordEos.add(recordItemEo);
                                                recordEos.remove(recordEo);
                                            }

                                        }
                                    }

                                    // Spreads discount over the qualifying lines by their value.
                                    // If it covers the whole total, every line becomes 0 except
                                    // the last, whose actual subtotal is set to 0.01. Otherwise
                                    // each earlier line takes a floored share, capped at its value
                                    // (shares under 0.01 become 0), and the last line takes the
                                    // remainder; if that remainder reaches the last line's value,
                                    // its actual subtotal is set to 0.01. Example: lines of 60 and
                                    // 40 with a discount of 15 take 9.00 and 6, leaving 51 and 34.
                                    if (CollectionUtils.isNotEmpty(itemEos)) {

                                        double count = 0;
                                        int size = itemEos.size();

                                        for (int i = 0; i < size; i++) {
                                            TrOrderItemEo trOrderItemEo = itemEos.get(i);
                                            if (discount >= totalAoumt) {
                                                if (i == size - 1) {
                                                    trOrderItemEo.setActualSubtotalAmount(BigDecimal.valueOf(0.01));
                                                    trOrderItemEo.setSubtotalAmount(BigDecimal.valueOf(0));
                                                } else {
                                                    trOrderItemEo.setActualSubtotalAmount(BigDecimal.valueOf(0));
                                                    trOrderItemEo.setSubtotalAmount(BigDecimal.valueOf(0));
                                                }
                                            } else {
                                                double amount = trOrderItemEo.getItemPrice().multiply(trOrderItemEo.getItemNum()).doubleValue();

                                                BigDecimal oldActualSubtotalAmount = trOrderItemEo.getActualSubtotalAmount();
                                                double actualSubtotalAmount;

                                                if (i == size - 1) {
                                                    //最后一行
                                                    if (discount >= amount + count) {
                                                        trOrderItemEo.setActualSubtotalAmount(BigDecimal.valueOf(0.01));
                                                        trOrderItemEo.setSubtotalAmount(BigDecimal.valueOf(0));
                                                        continue;
                                                    } else {
                                                        actualSubtotalAmount = discount - count;
                                                    }
                                                } else {
                                                    double result = Double.parseDouble(formater.format((amount / totalAoumt) * discount));
                                                    if (amount < result) {
                                                        actualSubtotalAmount = amount;
                                                    } else if (result < 0.01) {
                                                        actualSubtotalAmount = 0D;
                                                    } else {
                                                        actualSubtotalAmount = result;
                                                    }
                                                }
                                                count += actualSubtotalAmount;
                                                BigDecimal actTotalAmount = oldActualSubtotalAmount.subtract(BigDecimal.valueOf(actualSubtotalAmount));

                                                // The unit subtotal is the reduced line total
                                                // divided by quantity to six places (mode 4, half
                                                // up), then floored to two decimals: 51 / 3 gives
                                                // 17.00. Negative results are clamped to 0.
                                                BigDecimal subtotalAmount = new BigDecimal(formater.format(actTotalAmount.divide(trOrderItemEo.getItemNum(), 6, 4).doubleValue()));


                                                trOrderItemEo.setActualSubtotalAmount(actTotalAmount.doubleValue() < 0
                                                        ? BigDecimal.valueOf(0) : actTotalAmount);
                                                trOrderItemEo.setSubtotalAmount(subtotalAmount.doubleValue() < 0 ? BigDecimal.valueOf(0) : subtotalAmount);

                                                // Gift types leave itemDiscountedPrice alone. The
                                                // other types lower it by this line's share per
                                                // unit, clamped at 0.
                                                if (activityType != 5 && activityType != 6) {

                                                    //计算商品优惠价
                                                    BigDecimal discountPirce = trOrderItemEo.getItemDiscountedPrice().subtract(BigDecimal.valueOf(actualSubtotalAmount)
                                                            .divide(trOrderItemEo.getItemNum(), 6, 4));
                                                    trOrderItemEo.setItemDiscountedPrice(discountPirce.compareTo(BigDecimal.ZERO) >= 0 ? discountPirce : BigDecimal.ZERO);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    throw new TradeRuntimeException("选中活动已失效");
                                }
                            }
                        }
                    }
                }


                //优惠券
                CouponDeductionDto couponDeductionDto = requestDto.getCouponDeductionDto();
                // Coupon step. When the template lookup succeeds, the order's list value must
                // reach the template minimum (0 means none) and now must fall inside the use
                // window. A failed lookup applies no coupon and raises no error. The coupon amount
                // is added to disAmount and written, with the template code and the order member,
                // onto the request DTO, which create and update later save.
                if (couponDeductionDto != null) {
                    ResponseDto<CouponTemplateEo> responseDto = couponQueryApi.queryCouponTemplateById(couponDeductionDto.getCouponTemplateId());
                    CouponTemplateEo couponTemplateEo = responseDto.getData();
                    if ("SUCCESS".equals(responseDto.getResult()) && null != couponTemplateEo) {


                        Double limitOrderAmount = couponTemplateEo.getLimitOrderAmount().doubleValue();
                        double dis = couponTemplateEo.getAmount().doubleValue();
                        if (!(limitOrderAmount == 0 || limitOrderAmount.doubleValue() <= itemAmount)) {
                            throw new TradeRuntimeException("订单不满足使用优惠券的条件");
                        }

                        Date now1 = new Date();
                        if (now1.before(couponTemplateEo.getUseBeginDate()) || now1.after(couponTemplateEo.getUseEndDate())) {
                            throw new TradeRuntimeException("所选优惠券不在可用时间内");
                        }
                        disAmount += dis;
                        couponDeductionDto.setCouponAmount(couponTemplateEo.getAmount());
                        couponDeductionDto.setCouponCode(couponTemplateEo.getTemplateCode());
                        couponDeductionDto.setCustomerIdentify(order.getMemberId());

                        //优惠券金额按商品分摊
                        double disCount = 0;
                        // Splits the coupon over all lines by list value. Earlier lines take dis ×
                        // value / itemAmount, formatted with #.00 (DecimalFormat's default
                        // half-even rounding); the last line takes the remainder. Each actual
                        // subtotal is reduced but not below 0, and the unit subtotal is recomputed
                        // half up to two places. Example: a coupon of 10 over lines of 60 and 40
                        // takes 6.00 and 4.
                        int size = orderItemDtos.size();
                        DecimalFormat df = new DecimalFormat("#.00");
                        for (int i = 0; i < size; i++) {
                            TrOrderItemEo trOrderItemEo = orderItemDtos.get(i).getTrOrderItemEo();
                            double amount = trOrderItemEo.getItemPrice().multiply(trOrderItemEo.getItemNum()).doubleValue();
                            if (i == size - 1) {


                                double actualSubAmount = dis - disCount;
                                if (actualSubAmount > trOrderItemEo.getActualSubtotalAmount().doubleValue()) {
                                    trOrderItemEo.setActualSubtotalAmount(BigDecimal.valueOf(0));
                                } else {
                                    trOrderItemEo.setActualSubtotalAmount(trOrderItemEo.getActualSubtotalAmount().subtract(BigDecimal.valueOf(actualSubAmount)));
                                }
                                trOrderItemEo.setSubtotalAmount(trOrderItemEo.getActualSubtotalAmount()
                                        .divide(trOrderItemEo.getItemNum(), 2, RoundingMode.HALF_UP));

                                break;
                            }


                            double actualSubAmount = Double.parseDouble(df.format((dis / itemAmount) * amount));
                            disCount += actualSubAmount;

                            double actualSubtotalAmount = trOrderItemEo.getActualSubtotalAmount().doubleValue();

                            if (actualSubtotalAmount > actualSubAmount) {
                                trOrderItemEo.setActualSubtotalAmount(BigDecimal.valueOf(actualSubtotalAmount - actualSubAmount));
                            } else {
                                trOrderItemEo.setActualSubtotalAmount(BigDecimal.valueOf(0));
                            }

                            trOrderItemEo.setSubtotalAmount(trOrderItemEo.getActualSubtotalAmount()
                                    .divide(trOrderItemEo.getItemNum(), 2, RoundingMode.HALF_UP));

                        }
                    }
                }

                // activityDiscountAmount is fixed here, so it covers promotion and coupon
                // discounts only. Rebate money added below counts toward the total and the cap,
                // but not toward this field.
                order.setActivityDiscountAmount(BigDecimal.valueOf(disAmount));

                //返利
                List<ActivityReqDto> rebateActivitys = requestDto.getRebateActivitys();
                // Only rebate type 1 (money, as built by getRebateByCustomer) changes prices. Its
                // rebateNum is added to disAmount and split by list value into each line's
                // itemDiscountedPrice per unit, at six decimals, with the last line taking the
                // remainder and every price clamped at 0. Actual subtotals are left as they are.
                // Example: 20 over lines of 60 (2 units) and 40 (4 units) gives 12, or 6 per unit,
                // then 8, or 2 per unit.
                if (CollectionUtils.isNotEmpty(rebateActivitys))
                {
                    for(ActivityReqDto activityReqDto : rebateActivitys)
                    {
                        //返利金额优惠
                        if (activityReqDto.getRebateType() == 1L)
                        {
                            double dis = activityReqDto.getRebateNum().doubleValue();
                            disAmount += dis;

                            double disCount = 0;
                            int size = orderItemDtos.size();
                            DecimalFormat df = new DecimalFormat("#.000000");
                            for (int i = 0; i < size; i++) {
                                TrOrderItemEo trOrderItemEo = orderItemDtos.get(i).getTrOrderItemEo();
                                double amount = trOrderItemEo.getItemPrice().multiply(trOrderItemEo.getItemNum()).doubleValue();
                                if (i == size - 1) {
                                    double actualSubAmount = Double.parseDouble(df.format((dis - disCount) / trOrderItemEo.getItemNum().doubleValue()));
                                    if(actualSubAmount > trOrderItemEo.getItemDiscountedPrice().doubleValue())
                                    {
                                        trOrderItemEo.setItemDiscountedPrice(BigDecimal.valueOf(0));
                                    }else {
                                        trOrderItemEo.setItemDiscountedPrice(trOrderItemEo.getItemDiscountedPrice().subtract(BigDecimal.valueOf(actualSubAmount)));
                                    }
                                    break;
                                }


                                double actualSubAmount = (dis / itemAmount) * amount;
                                disCount += actualSubAmount;
                                double disActualSubAmount = Double.parseDouble(df.format(actualSubAmount / trOrderItemEo.getItemNum().doubleValue()));
                                double discountPrice = trOrderItemEo.getItemDiscountedPrice().doubleValue();
                                if (discountPrice > disActualSubAmount) {
                                    trOrderItemEo.setItemDiscountedPrice(BigDecimal.valueOf(discountPrice - disActualSubAmount));
                                } else {
                                    trOrderItemEo.setItemDiscountedPrice(BigDecimal.valueOf(0));
                                }
                            }
                        }
                    }
                }


                order.setTotalItemNum(BigDecimal.valueOf(itemCount));
                order.setItemAmount(BigDecimal.valueOf(itemAmount));

                // Discount cap: disAmount may not exceed itemAmount × the seller's configured
                // discount / 100, or × 0.5 when there is no config. Example: a configured 30 on an
                // item amount of 1000 allows 300, so a discount of 350 is rejected. Dividing by
                // 100 always gives a finite decimal, so divide cannot throw here.
                BigDecimal disCount = BigDecimal.valueOf(0.5);

                ResponseDto<DiscountConfigEo> discountConfigResp = accountConfigQueryApi.findDiscountConfig(trOrderDto.getOrder().getSellerId(), null);
                if ("SUCCESS".equals(discountConfigResp.getResult()) && discountConfigResp.getData() != null) {
                    disCount = discountConfigResp.getData().getDiscount().divide(BigDecimal.valueOf(100));
                }

                if (disAmount > BigDecimal.valueOf(itemAmount).multiply(disCount).doubleValue()) {
                    throw new TradeRuntimeException("优惠金额超过商户配置的优惠上限,请重新选择商品");
                }

                // The payable total is the list value minus all discounts: 1000 − 250 = 750.
                order.setTotalAmount(BigDecimal.valueOf(itemAmount - disAmount));


                return recordEos;
            }
            // Reached when the org lookup by social credit code is not SUCCESS.
            throw new TradeRuntimeException("当前客户下未绑定组织");
        }
        // Reached when no price policy is active for the customer.
        throw new TradeRuntimeException("价格策略已失效或已被禁用");
    }

    /**
     * Lists a customer's usable rebates in the shape that orderSaveDto2Eo and updateRebateStore
     * consume. All available rebate items become one entry with rebate type 2 and one
     * ActivityItemDto per item. Every valid money summary becomes its own entry with rebate type
     * 1, its remaining money as rebateNum and its total money as rebateNumMax. Both use activity
     * type 2. An empty list means the customer, the account or both rebate lookups yielded
     * nothing.
     */
    @Override
    public List<ActivityReqDto> getRebateByCustomer(Long customerId) {
        List<ActivityReqDto> list = new LinkedList<>();
        ResponseDto<CustomerSalesDto> responseDto = customerTradeQueryApi.queryCustomerDetailDtoBySales(customerId);
        CustomerSalesDto customerSalesDto = responseDto.getData();
        if ("SUCCESS".equals(responseDto.getResult()) && null != customerSalesDto) {
            BaseAccountQueryDto baseAccountQueryDto = new BaseAccountQueryDto();
            baseAccountQueryDto.setBusinessOrgId(customerSalesDto.getOrgId());
            baseAccountQueryDto.setCustomerId(customerId);
            ResponseDto<AccountEo> accountEoResponseDto = accountQueryApi.findAccountByCustomerAndBusiness(baseAccountQueryDto);
            if ("SUCCESS".equals(accountEoResponseDto.getResult()) && null != accountEoResponseDto.getData()) {
                // Asking for page 1 with a page size of 1,000,000 reads the available items in one
                // call.
                ResponseDto<PageInfo<RebateItemDto>> itemResp = rebateItemQueryApi.queryAvaliableRebateItemByPage(accountEoResponseDto.getData().getId(), 1, 1000000);
                PageInfo<RebateItemDto> itemDtoPageInfo = itemResp.getData();
                if ("SUCCESS".equals(itemResp.getResult()) && null != itemDtoPageInfo) {
                    List<RebateItemDto> itemDtos = itemDtoPageInfo.getList();
                    if (CollectionUtils.isNotEmpty(itemDtos)) {
                        ActivityReqDto activityReqDto = new ActivityReqDto();
                        List<ActivityItemDto> activityItemDtos = new LinkedList<>();
                        itemDtos.forEach(itemDto -> {
                            ActivityItemDto activityItemDto = new ActivityItemDto();
                            activityItemDto.setItemCode(itemDto.getItemCode());
                            activityItemDto.setSkuImageUrl(itemDto.getItemSkuImage());
                            activityItemDto.setSkuId(itemDto.getSkuId());
                            activityItemDto.setItemName(itemDto.getItemName());
                            activityItemDto.setUnitStrs(itemDto.getLeftUnit());
                            activityItemDto.setItemId(itemDto.getItemId());
                            activityItemDto.setSkuCode(itemDto.getSkuCode());
                            // Remaining and total amounts are cut to whole numbers by longValue,
                            // so 2.7 becomes 2.
                            activityItemDto.setItemNum(itemDto.getLeftAmount().longValue());
                            activityItemDto.setItemMaxNum(itemDto.getTotalAmount().longValue());
                            activityItemDtos.add(activityItemDto);
                        });
                        activityReqDto.setActivityType(2);
                        activityReqDto.setRebateType(2L);
                        activityReqDto.setActivityItemDtos(activityItemDtos);
                        list.add(activityReqDto);
                    }
                }

                RebateMoneySummaryQueryDto queryDto = new RebateMoneySummaryQueryDto();
                queryDto.setAccountId(accountEoResponseDto.getData().getId());
                queryDto.setPageNum(1);
                queryDto.setPageSize(1000000);
                queryDto.setIsValid(1);
                ResponseDto<PageInfo<RebateMoneySummaryEo>> moneyResp = rebateMoneyQueryApi.queryRebateMoneySummaryByPage(queryDto);
                PageInfo<RebateMoneySummaryEo> moneySummaryEoPageInfo = moneyResp.getData();
                if ("SUCCESS".equals(moneyResp.getResult()) && null != moneySummaryEoPageInfo) {
                    List<RebateMoneySummaryEo> moneySummaryEos = moneySummaryEoPageInfo.getList();
                    if (CollectionUtils.isNotEmpty(moneySummaryEos)) {
                        moneySummaryEos.forEach(moneyEo -> {
                            ActivityReqDto activityReqDto = new ActivityReqDto();
                            activityReqDto.setRebateType(1L);
                            activityReqDto.setActivityType(2);
                            activityReqDto.setRebateNum(moneyEo.getLeftMoney());
                            activityReqDto.setId(moneyEo.getRebateId());
                            activityReqDto.setCode(moneyEo.getRebateCode());
                            activityReqDto.setName(moneyEo.getRebateName());
                            activityReqDto.setRebateNumMax(moneyEo.getTotalMoney());
                            list.add(activityReqDto);
                        });
                    }
                }
            }
        }

        return list;
    }

    /**
     * Returns what an order used. Type 3 reads the order's promotion records and attaches each
     * record's activity detail. Any other type reads the rebate items and rebate money consumed
     * under the order id as bill number. type must be non-null, since it is unboxed.
     */
    @Override
    public List<ActivityRecordDto> getRebateRecord(Long orderId, Integer type) {
        List<ActivityRecordDto> list = new LinkedList<>();
        if (type == 3) {
            List<Long> ids = new LinkedList<>();
            ResponseDto<List<ActivityRecordEo>> responseDto = promotionQueryApi.selectActivityRecordByOrderId(orderId, type);
            List<ActivityRecordEo> recordEos = responseDto.getData();
            if ("SUCCESS".equals(responseDto.getResult()) && CollectionUtils.isNotEmpty(recordEos)) {
                for (ActivityRecordEo recordEo : recordEos) {
                    ActivityRecordDto activityRecordDto = new ActivityRecordDto();
                    BeanUtils.copyProperties(recordEo, activityRecordDto);
                    activityRecordDto.setUseNum(recordEo.getUseNum() == null ? null : recordEo.getUseNum().doubleValue());
                    activityRecordDto.setTotalNum(recordEo.getTotalNum() == null ? null : recordEo.getTotalNum().doubleValue());
                    list.add(activityRecordDto);
                    ids.add(recordEo.getActivityId());
                }
            }
            // With no records there are no activity ids to look up, so the converted list,
            // possibly empty, is returned at once.
            if (ids.isEmpty()) {
                return list;
            }
            ResponseDto<List<ActivityDetailRespDto>> activityResp = promotionQueryApi.selectDetailActivity(ids);
            List<ActivityDetailRespDto> activityDetailRespDtos = activityResp.getData();
            if ("SUCCESS".equals(responseDto.getResult()) && CollectionUtils.isNotEmpty(activityDetailRespDtos)) {
                // For each record, only the activity with the same id is copied. The return inside
                // forEach ends only that lambda call, so the scan over activities continues.
                list.forEach(activityRecordDto -> {

                    List<ItemActivityDetailDto> itemActivityDetailDtos = new LinkedList<>();

                    activityDetailRespDtos.forEach(activityDetailRespDto -> {
                        if (activityRecordDto.getActivityId().equals(activityDetailRespDto.getActivityEo().getId())) {

                            ItemActivityDetailDto itemActivityDetailDto = new ItemActivityDetailDto();
                            copyActivityDto(itemActivityDetailDto, activityDetailRespDto);
                            itemActivityDetailDtos.add(itemActivityDetailDto);
                            return;
                        }
                    });

                    activityRecordDto.setItemActivityDetailDtos(itemActivityDetailDtos);

                });
            }
            return list;
        }


        // Rebate items and money are keyed by the order id as text, so 123 becomes "123". Item
        // usage carries sku details; money usage carries the rebate id, name and code.
        String billNo = orderId + "";
        ResponseDto<List<RebateItemDto>> itemResp = rebateItemQueryApi.queryOrderRebateItem(billNo);
        ResponseDto<List<RebateMoneySummaryEo>> moneyResp = rebateMoneyQueryApi.queryRebateMoneyByOrder(billNo);
        List<RebateItemDto> itemDtos = itemResp.getData();
        List<RebateMoneySummaryEo> moneySummaryEos = moneyResp.getData();
        if ("SUCCESS".equals(itemResp.getResult()) &&
                CollectionUtils.isNotEmpty(itemDtos)) {
            for (RebateItemDto itemDto : itemDtos) {
                ActivityRecordDto activityRecordDto = new ActivityRecordDto();
                activityRecordDto.setSkuId(itemDto.getSkuId());
                activityRecordDto.setUseNum(itemDto.getUsedAmount().doubleValue());
                activityRecordDto.setItemCode(itemDto.getItemCode());
                activityRecordDto.setSkuCode(itemDto.getSkuCode());
                activityRecordDto.setSkuImageUrl(itemDto.getItemSkuImage());
                activityRecordDto.setUnitStrs(itemDto.getUsedUnit());
                activityRecordDto.setItemName(itemDto.getItemName());
                list.add(activityRecordDto);
            }
        }
        if ("SUCCESS".equals(moneyResp.getResult()) && CollectionUtils.isNotEmpty(moneySummaryEos)) {
            for (RebateMoneySummaryEo moneySummaryEo : moneySummaryEos) {
                ActivityRecordDto activityRecordDto = new ActivityRecordDto();
                activityRecordDto.setActivityId(moneySummaryEo.getRebateId());
                activityRecordDto.setUseNum(moneySummaryEo.getUsedMoney().doubleValue());
                activityRecordDto.setName(moneySummaryEo.getRebateName());
                activityRecordDto.setCode(moneySummaryEo.getRebateCode());
                list.add(activityRecordDto);
            }
        }


        return list;
    }

    /**
     * Finds suppliers for the calling user. The user's newest info gives a social credit code, the
     * supplier trade records found by that code give org ids, and those orgs are returned as DTOs.
     * A failed step, or no supplier records, ends in the supplier-list exception rather than an
     * empty list.
     */
    @Override
    public List<com.valderex.app.trade.dto.customer.OrgDto> getSupplierListByUser(BasePageReqDto dto) {
        long userId = ServiceContext.getContext().getRequestUserId();

        ResponseDto<UserInfoRespDto> userInfoRespDtoResponseDto = userQueryApi.selectNewestUserInfo(null, userId, 1);
        if ("SUCCESS".equals(userInfoRespDtoResponseDto.getResult()) && null != userInfoRespDtoResponseDto.getData()) {
            SupplierQueryByDealerDto supplierQueryByDealerDto = new SupplierQueryByDealerDto();
            BeanUtils.copyProperties(dto, supplierQueryByDealerDto);

            supplierQueryByDealerDto.setSocialCreditCode(userInfoRespDtoResponseDto.getData().getSocialCreditCode());
            ResponseDto<PageInfo<CustomerTradeEo>> responseDto = customerTradeQueryApi.getSupplierListByDealer(supplierQueryByDealerDto);
            List<Long> ids = new LinkedList<>();
            if ("SUCCESS".equals(responseDto.getResult()) && null != responseDto.getData()) {
                List<CustomerTradeEo> eos = responseDto.getData().getList();
                for (CustomerTradeEo eo : eos) {
                    ids.add(eo.getOrgId());
                }
            }

            if (CollectionUtils.isNotEmpty(ids)) {
                ResponseDto<List<OrgEo>> orgResp = orgQueryApi.queryListByIdS(ids);
                List<OrgEo> eos = orgResp.getData();
                if ("SUCCESS".equals(orgResp.getResult()) && null != eos) {
                    List<com.valderex.app.trade.dto.customer.OrgDto> list = new LinkedList<>();
                    if (CollectionUtils.isNotEmpty(eos)) {
                        for (OrgEo eo : eos) {
                            com.valderex.app.trade.dto.customer.OrgDto orgDto = new com.valderex.app.trade.dto.customer.OrgDto();
                            BeanUtils.copyProperties(eo, orgDto);
                            list.add(orgDto);
                        }
                    }
                    return list;
                }
            }


        }

        throw new TradeRuntimeException("获取供应商下拉失败");
    }

    /**
     * Passes through the seller's item logistics types; a failed or null response throws.
     */
    @Override
    public List<Integer> selectItemLogisticsType(Long orgId) {
        ResponseDto<List<Integer>> responseDto = itemQueryApi.selectItemLogisticsType(orgId);
        if("SUCCESS".equals(responseDto.getResult()) && null != responseDto.getData())
        {
            return responseDto.getData();
        }
        throw new TradeRuntimeException("获取取货方式失败");
    }

    /**
     * Cancels an order. Only if the cancel call succeeds does it release coupons, roll back rebate
     * money and items with OrderOperate 5 (the same operation auditNotPass uses) and send the
     * cancel notification. resolveResult also calls this for overdue unpaid orders, with only
     * orderId set.
     */
    @Override
    public void cancel(OrderReqDto dto) {

        TradeCancelReqDto reqDto = new TradeCancelReqDto();
        BeanUtils.copyProperties(dto, reqDto);


        ResponseDto<Void> responseDto = tradeOrderApi.cancel(reqDto);
        if ("SUCCESS".equals(responseDto.getResult())) {
            Long orderId = dto.getOrderId();
            ResponseDto<TrOrderDto> detailResponseDto = tradeOrderQueryApi.loadDetailById(orderId);
            TrOrderEo orderEo = detailResponseDto.getData().getOrder();


            //回退优惠券
            CouponDeductionQueryDto couponDeductionQueryDto = new CouponDeductionQueryDto();
            couponDeductionQueryDto.setOrderId(orderId);
            ResponseDto<PageInfo<CouponDeductionEo>> CouponDeducionResp = couponQueryApi.queryCouponDeductionByPage(couponDeductionQueryDto);
            PageInfo<CouponDeductionEo> pageInfo = CouponDeducionResp.getData();
            if ("SUCCESS".equals(CouponDeducionResp.getResult()) && pageInfo != null) {
                List<CouponDeductionEo> list = pageInfo.getList();
                if (CollectionUtils.isNotEmpty(list)) {
                    list.forEach(eo -> {
                        couponApi.releaseCoupon(orderId, eo.getCouponId());
                    });
                }
            }


            // The rollback account is keyed by the stored order's customer and seller, not by
            // request fields.
            BaseAccountQueryDto accountQueryDto = new BaseAccountQueryDto();
            accountQueryDto.setCustomerId(orderEo.getCustomerId());
            accountQueryDto.setBusinessOrgId(orderEo.getSellerId());

            //回退返利余额和返利物料
            String orderIdStr = orderEo.getId() + "";
            rebateMoneyApi.consumeRebateMoney(null, OrderOperate.getOrderOperate(5), orderIdStr, accountQueryDto);
            rebateItemApi.consumeRebateItem(null, OrderOperate.getOrderOperate(5), orderIdStr, accountQueryDto);


            // 发送消息模板
            MessageMQDto messageMQDto = new MessageMQDto();
            messageMQDto.setEventCode("ORDER_CANCEL_SYS");
            messageMQDto.setOrderId(String.valueOf(orderEo.getOrderNo()));
            messageMQDto.setUserIdOrPhoneList(commonService.getAllUserIdByOrg(orderEo.getMemberId()));
            commonService.setMessageRemark(orderEo, messageMQDto);
            messageApi.sendMssage(messageMQDto);


            return;
        }
        throw new TradeRuntimeException("取消订单失败");

    }

    /**
     * Returns account info for a customer and business org; both ids are required. The
     * bill-service account is copied first. Its money balance, credit line and order occupation
     * are then replaced by the three values from getEasData, which are zero when the remote credit
     * lookup yields no data.
     */
    @Override
    public AccountRespDto getAccountInfo(AccountQueryReqDto dto) {
        if (dto.getCustomerId() != null && dto.getBusinessOrgId() != null) {
            BaseAccountQueryDto baseAccountQueryDto = new BaseAccountQueryDto();
            BeanUtils.copyProperties(dto, baseAccountQueryDto);
            ResponseDto<AccountEo> responseDto = accountQueryApi.findAccountByCustomerAndBusiness(baseAccountQueryDto);
            if ("SUCCESS".equals(responseDto.getResult()) && null != responseDto.getData()) {
                AccountRespDto accountRespDto = new AccountRespDto();
                BeanUtils.copyProperties(responseDto.getData(), accountRespDto);
                long customerId = dto.getCustomerId();
                long orgId = dto.getBusinessOrgId();
                ResponseDto<CustomerTradeEo> customerTradeEoResponseDto = customerTradeQueryApi.getCustomerByOrgIdAndMgntCustomerId(orgId, customerId);
                ResponseDto<OrgEo> orgEoResponseDto = orgQueryApi.loadByOrgID(orgId);

                if ("SUCCESS".equals(customerTradeEoResponseDto.getResult()) && "SUCCESS".equals(orgEoResponseDto.getResult()) &&
                        customerTradeEoResponseDto.getData() != null && orgEoResponseDto.getData() != null) {
                    try {
                        BigDecimal[] result = getEasData(orgId,customerId);

                        accountRespDto.setMoneyBalance(result[0]);
                        accountRespDto.setCreditLine(result[1]);
                        accountRespDto.setOrderOccupation(result[2]);
                    } catch (Exception e) {
                        logger.error("同步EAS余额数据失败,错误信息{}", e);
                    }
                }
                return accountRespDto;
            }
            throw new TradeRuntimeException("查询客户账户信息失败");

        }
        throw new TradeRuntimeException("缺少参数客户id或者组织id");
    }

    /**
     * Status sync over orders with status 4 or 5, returning the counts [sent, received]. For each
     * order, the remote status for its third-party id must come back with num "1". fbasestatus 9
     * on a status-4 order marks it sent and notifies. fbasestatus 7 marks it received, posts a
     * stock-in draft for the member org and notifies. Each order runs in its own try, so one
     * failure is logged and the rest continue.
     */
    @Override
    public Integer[] updateOrderStatus() {
        Integer[] result = new Integer[]{0, 0};

        TrOrderReqDto trOrderReqDto = new TrOrderReqDto();
        trOrderReqDto.setStatusStr("4,5");
        ResponseDto<List<TrOrderDto>> responseDto = tradeOrderQueryApi.selectOrder(trOrderReqDto);
        List<TrOrderDto> list = responseDto.getData();
        if ("SUCCESS".equals(responseDto.getResult()) && CollectionUtils.isNotEmpty(list)) {

            for (TrOrderDto trOrderDto : list) {
                TrOrderEo trOrderEo = trOrderDto.getOrder();
                Long orderId = trOrderEo.getId();
                try {
                    ResponseDto<StatusQtyDto> statusResp = null;

                    statusResp = orderEasSyncApi.getStatusQty(trOrderEo.getThirdPartyBusiId());


                    if ("SUCCESS".equals(statusResp.getResult()) && statusResp.getData() != null) {
                        // A num other than "1" is logged with the remote text, and that order is
                        // skipped.
                        if (!"1".equals(statusResp.getData().getNum())) {
                            logger.info("订单id " + trOrderEo.getId() + "查询eas订单发货状态失败，错误信息{}", statusResp.getData().getText());
                            continue;
                        }

                        Integer oldStatus = trOrderEo.getStatus();

                        // Integer.valueOf throws on non-numeric text; the per-order handler
                        // catches it.
                        Integer newStatus = Integer.valueOf(statusResp.getData().getFbasestatus());

                        logger.info("当前订单id {} ，状态 " + oldStatus + ",EAS发货状态为 " + newStatus, orderId);

                        if (oldStatus == 4 && newStatus == 9) {
                            TradeSendReqDto tradeSendReqDto = new TradeSendReqDto();
                            tradeSendReqDto.setOrderId(orderId);
                            tradeSendReqDto.setTenantId(trOrderEo.getTenantId());
                            tradeOrderApi.send(tradeSendReqDto);
                            result[0] += 1;

                            // 发送消息模板
                            MessageMQDto messageMQDto = new MessageMQDto();
                            messageMQDto.setEventCode("ORDER_DELIVER_MESSAGE");
                            messageMQDto.setOrderId(String.valueOf(trOrderEo.getOrderNo()));
                            messageMQDto.setUserIdOrPhoneList(commonService.getAllUserIdByOrg(trOrderEo.getMemberId()));
                            commonService.setMessageRemark(trOrderEo, messageMQDto);
                            messageApi.sendMssage(messageMQDto);


                        } else if (newStatus == 7) {
                            // Status 7 is acted on for either stored status, so an order still at
                            // 4 can go straight to received.
                            TradeOperationReqDto tradeOperationReqDto = new TradeOperationReqDto();
                            tradeOperationReqDto.setOrderId(orderId);
                            tradeOperationReqDto.setTenantId(trOrderEo.getTenantId());
                            tradeOrderApi.receive(tradeOperationReqDto);
                            result[1] += 1;

                            orgQueryApi.loadDetailsById(trOrderEo.getMemberId());

                            StockOutOrInDto stockOutOrInDto = new StockOutOrInDto();

                            // The draft number is the current time formatted as yyyyMMddHHmmss.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                            Date d = new Date();
                            String sysDateStr = sdf.format(d).toString();
                            stockOutOrInDto.setOutOrInNo(sysDateStr);
                            stockOutOrInDto.setType(2);
                            stockOutOrInDto.setBusiType(4);
                            stockOutOrInDto.setOrgId(trOrderEo.getMemberId());
                            stockOutOrInDto.setShopId(trOrderEo.getShopId());
                            stockOutOrInDto.setSellerId(trOrderEo.getSellerId());
                            stockOutOrInDto.setSellerName(trOrderEo.getSellerName());
                            stockOutOrInDto.setOperator(trOrderEo.getMemberUsername());
                            stockOutOrInDto.setOutOrInTime(new Date());
                            stockOutOrInDto.setAssociateId(trOrderEo.getId());
                            stockOutOrInDto.setAssociateNo(trOrderEo.getOrderNo());

                            stockOutOrInDto.setItemTotalAmount(trOrderEo.getItemAmount());
                            stockOutOrInDto.setItemTotalNum(trOrderEo.getTotalItemNum());

                            stockOutOrInDto.setStatus(-1);
                            stockOutOrInDto.setCustomerId(trOrderEo.getCustomerId());
                            stockOutOrInDto.setCustomerName(trOrderEo.getCustomerUsername());
                            stockOutOrInDto.setIsOutOrIn(0);
                            stockOutOrInDto.setIsReturn(0);
                            stockOutOrInDto.setCashAmount(trOrderEo.getTotalAmount());
                            stockOutOrInDto.setRemark("订单号" + trOrderEo.getOrderNo() + "生成的入库单");

                            List<StockOutOrInInfoEo> outOrInInfoEos = new ArrayList<>();
                            stockOutOrInDto.setOutOrInInfoEos(outOrInInfoEos);


                            List<TrOrderItemDto> itemList = trOrderDto.getItemList();

                            // Each order line becomes a draft line. Quantities come from the
                            // order, accountNum is parsed as the count, and the total is price ×
                            // quantity. The first stock row's itemNum, or 0 when absent, is used
                            // as both begin and end stock.
                            for (TrOrderItemDto itemDto : itemList) {
                                TrOrderItemEo trOrderItemEo = itemDto.getTrOrderItemEo();
                                StockOutOrInInfoEo stockOutOrInInfoEo = new StockOutOrInInfoEo();
                                BeanUtils.copyProperties(trOrderItemEo, stockOutOrInInfoEo);

                                stockOutOrInInfoEo.setImgUrl(itemDto.getTrMediaEo().getUrl());
                                stockOutOrInInfoEo.setIsGifts(0);
                                stockOutOrInInfoEo.setItemNum(trOrderItemEo.getItemNum());
                                stockOutOrInInfoEo.setOutOrInNum(stockOutOrInInfoEo.getItemNum());

                                stockOutOrInInfoEo.setOutorinAccountNum(new BigDecimal(trOrderItemEo.getAccountNum()));
                                stockOutOrInInfoEo.setItemTotalPrice(trOrderItemEo.getItemPrice().multiply(trOrderItemEo.getItemNum()));
                                stockOutOrInInfoEo.setSkuName(trOrderItemEo.getSkuDesc());

                                StockReqDto dto = new StockReqDto();
                                dto.setStockItemIdStr(trOrderItemEo.getItemId());

                                BigDecimal stock = BigDecimal.ZERO;
                                ResponseDto<List<StockEo>> stockResp = stockQueryApi.selectStockList(dto);
                                if ("SUCCESS".equals(stockResp.getResult())) {
                                    List<StockEo> stockEos = stockResp.getData();
                                    if (CollectionUtils.isNotEmpty(stockEos)) {
                                        StockEo stockEo = stockEos.get(0);
                                        if (stockEo.getItemNum() != null) {
                                            stock = stockEo.getItemNum();
                                        }
                                    }
                                }

                                ItemOperatorSortDto itemOperatorSortDto = new ItemOperatorSortDto();
                                itemOperatorSortDto.setSkuId(trOrderItemEo.getSkuId());
                                itemOperatorSortDto.setSortType(0);

                                stockOutOrInInfoEo.setBeginStock(stock);
                                stockOutOrInInfoEo.setEndStock(stock);

                                // The first item-operator row belonging to this customer supplies
                                // the operator id and the third-party id. With no match those
                                // fields stay unset. The response list is streamed directly, so it
                                // must be non-null on SUCCESS.
                                ResponseDto<List<ItemOperatorEo>> resp = itemQueryApi.selectItemOperatorSort(itemOperatorSortDto);
                                if ("SUCCESS".equals(resp.getResult())) {
                                    List<ItemOperatorEo> itemOperatorEos = resp.getData();
                                    ItemOperatorEo itemOperatorEo = itemOperatorEos.stream().filter(itemOperator ->
                                            itemOperator.getCustomerId().equals(trOrderEo.getCustomerId())).findFirst().orElse(null);

                                    if (itemOperatorEo != null) {
                                        logger.info("同步经销商商品信息:{}",JSONObject.toJSONString(itemOperatorEo));
                                        stockOutOrInInfoEo.setItemOperatorId(itemOperatorEo.getId());
                                        //换算比例默认为1
                                        stockOutOrInInfoEo.setConversionRate(itemOperatorEo.getConversionRate() == null
                                            ? BigDecimal.valueOf(1) : itemOperatorEo.getConversionRate());
                                        //第三方业务id
                                        stockOutOrInInfoEo.setThirdPartyBusiId(itemOperatorEo.getThirdPartyBusiId());
                                    }
                                }


                                outOrInInfoEos.add(stockOutOrInInfoEo);
                            }

                            logger.info("同步经销商商品入库草稿:{}",JSONObject.toJSONString(stockOutOrInDto));
                            stockApi.addStockOutOrIn(stockOutOrInDto);

                            MessageMQDto messageMQDto = new MessageMQDto();
                            messageMQDto.setEventCode("ORDER_TAKE_MESSAGE");
                            messageMQDto.setOrderId(String.valueOf(trOrderEo.getOrderNo()));
                            messageMQDto.setUserIdOrPhoneList(commonService.getAllUserIdByOrg(trOrderEo.getMemberId()));
                            commonService.setMessageRemark(trOrderEo, messageMQDto);
                            messageApi.sendMssage(messageMQDto);


                        }
                    }
                } catch (Exception e) {
                    logger.error("订单ID：{}处理发货状态异常", orderId, e);
                }

            }
        }
        return result;
    }

    /**
     * Page of order items waiting for audit. Page fields are copied only when there are rows, but
     * the list is always set, empty when there are none. A non-SUCCESS response throws.
     */
    @Override
    public BasePageResDto<OrderItemAuditResDto> queryAuditOrderItem(OrderItemAuditPageDto dto) {
        BasePageResDto basePageResDto = new BasePageResDto();
        List<OrderItemAuditResDto> list = new LinkedList<>();

        OrderItemAuditQueryDto orderItemAuditQueryDto = new OrderItemAuditQueryDto();
        BeanUtils.copyProperties(dto,orderItemAuditQueryDto);

        ResponseDto<PageInfo<OrderItemAuditRespDto>> responseDto = tradeOrderQueryApi.queryAuditOrderItem(orderItemAuditQueryDto);
        if("SUCCESS".equals(responseDto.getResult()))
        {
            PageInfo<OrderItemAuditRespDto> pageInfo = responseDto.getData();
            if(pageInfo != null && CollectionUtils.isNotEmpty(pageInfo.getList()))
            {
                BeanUtils.copyProperties(pageInfo,basePageResDto);

               pageInfo.getList().forEach(orderItemAuditRespDto -> {
                   OrderItemAuditResDto orderItemAuditResDto = new OrderItemAuditResDto();
                   BeanUtils.copyProperties(orderItemAuditRespDto,orderItemAuditResDto);
                   list.add(orderItemAuditResDto);
               });
            }
            basePageResDto.setList(list);
            return basePageResDto;
        }
        throw new TradeRuntimeException("查询待审核物料信息失败，请稍后重试");
    }
}
