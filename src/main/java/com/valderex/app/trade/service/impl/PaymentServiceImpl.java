/*
 * Takes payment for a trade order in one of two ways, and confirms payments made through the
 * external pay center. `createPayOrder` handles pay types "1" and "2" by settling the order from
 * account balance at once. For any other pay type it sends an encrypted request to the pay center,
 * caches the response for 30 minutes under the order id plus pay type, and returns a redirect or
 * pay-info string. `enterResult` relies on that cached response: it takes the trade id, asks the
 * pay center for the status, and on "S" calls `paySuccess`. `paySuccess` marks the order paid,
 * updates coupons and publishes sync messages.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.huieryun.cache.api.ICacheService;
import com.dtyunxi.huieryun.paycenter.api.query.IQueryTradeService;
import com.dtyunxi.huieryun.paycenter.api.trade.ICreateTradeService;
import com.dtyunxi.huieryun.paycenter.dto.notify.PayOrderNotifyRequest;
import com.dtyunxi.huieryun.paycenter.dto.query.PayOrderQueryRequest;
import com.dtyunxi.huieryun.paycenter.dto.query.PayOrderQueryResponse;
import com.dtyunxi.huieryun.paycenter.dto.trade.PayRequest;
import com.dtyunxi.huieryun.paycenter.dto.trade.PayResponse;
import com.dtyunxi.yundt.center.promotion.core.api.IValdeRexCouponApi;
import com.dtyunxi.yundt.center.promotion.core.api.query.IValdeRexCouponQueryApi;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.CustomerCouponStatus;
import com.dtyunxi.yundt.center.promotion.core.dto.request.CouponDeductionQueryDto;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponDeductionEo;
import com.dtyunxi.yundt.center.trade.api.ITradeOrderApi;
import com.dtyunxi.yundt.center.trade.api.query.ITrAfterSaleOrderQueryApi;
import com.dtyunxi.yundt.center.trade.api.query.ITradeOrderQueryApi;
import com.dtyunxi.yundt.center.trade.dto.TrOrderDto;
import com.dtyunxi.yundt.center.trade.dto.request.TradePayAfterReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.base.TradeOperationReqDto;
import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.commons.mq.service.ICommonsMqService;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.order.ReceiveBillDto;
import com.valderex.app.trade.dto.payment.PayReqDto;
import com.valderex.app.trade.dto.payment.PaymentVo;
import com.valderex.app.trade.dto.payment.RefundReqDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IOrderService;
import com.valderex.app.trade.service.IPaymentService;
import com.valderex.center.bill.api.IAccountApi;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.datahub.api.IAccountEasSyncApi;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 支付
 */
@Service
public class PaymentServiceImpl implements IPaymentService {
    private static final Logger log = LoggerFactory.getLogger(PaymentServiceImpl.class);
    /**
     * Lifetime of cached pay responses, in seconds: 60 * 30 = 1800, so a response can be found
     * again for 30 minutes.
     */
    private static final Integer EXPIRE_TIME_SECONDS = 60 * 30;
    /**
     * Amount recorded as the pay amount when an order is settled from balance.
     */
    private static final BigDecimal ZERO = BigDecimal.valueOf(0L);
    private static final String APP_NAME = "示例商城";
    /**
     * Status strings compared against pay center replies: "S" against query and notify order
     * status, "FAIL" against the create result.
     */
    private static final String STATUS_S = "S";
    private static final String STATUS_F = "F";
    private static final String STATUS_FAIL = "FAIL";

    @Autowired
    private ICreateTradeService createTradeService;

    @Autowired
    private IQueryTradeService queryTradeService;

    @Autowired
    private ITradeOrderApi tradeOrderApi;

    @Autowired
    private IAccountQueryApi accountQueryApi;


    @Autowired
    private IAccountApi accountApi;

    @Autowired
    private ITradeOrderQueryApi tradeOrderQueryApi;

    @Autowired
    private ICacheService cacheService;

    @Autowired
    private ITrAfterSaleOrderQueryApi trAfterSaleOrderQueryApi;

    /**
     * Holds the store id, app id, notify URL, expire time and public key used for every pay center
     * request.
     */
    @Autowired
    private PaymentVo paymentVo;


    @Autowired
    private IValdeRexCouponQueryApi couponQueryApi;

    @Autowired
    private IValdeRexCouponApi couponApi;

    @Autowired
    private ICommonsMqService commonsMqService;

    @Autowired
    private ICustomerTradeQueryApi customerTradeQueryApi;

    @Autowired
    private IOrgQueryApi orgQueryApi;

    @Autowired
    private IAccountEasSyncApi accountEasSyncApi;

    @Autowired
    private IOrderService orderService;

    /**
     * Returns the pay center's "target" or "payInfo" string for external pay types, and null for
     * the balance path or for any other pay type.
     */
    @Override
    public String createPayOrder(PayReqDto reqDto) {
        String result = null;
        // The store order id must be a numeric string, or `parseLong` throws before anything is
        // called.
        long orderId = Long.parseLong(reqDto.getStoreOrderId());
        TrOrderDto orderDto = tradeOrderQueryApi.loadDetailById(orderId).getData();
        TrOrderEo orderEo = orderDto.getOrder();
        BigDecimal[] easData = orderService.getEasData(orderEo.getSellerId(), orderEo.getCustomerId());
        // Example: with easData of [100, 50, 30], useAmount = 100 - 30 + 50 = 120.
        BigDecimal useAmount = (easData[0].subtract(easData[2])).add(easData[1]);
        BigDecimal totalAmount = orderEo.getTotalAmount();
        //可用余额> 0
        BigDecimal orderAmt = useAmount.doubleValue() > 0d ? totalAmount.subtract(easData[0]) : totalAmount;
        PayRequest request = new PayRequest();
        request.setStoreId(paymentVo.getStoreId());
        request.setAppId(paymentVo.getAppId());

        request.setBackUrl(reqDto.getBackUrl());
        request.setPayTypeId(reqDto.getPayTypeId());

        request.setNotifyUrl(paymentVo.getNotifyUrl());
        request.setAppName(APP_NAME);
        request.setOrderAmt(orderAmt);
        request.setStoreOrderId(orderId+"");
        request.setExpireTime(paymentVo.getExpireTime());
        request.setUserId(reqDto.getTenantId() + "");
        request.setPtUserId(reqDto.getPtUserId());

        PayResponse response = null;
        String payType = reqDto.getPayTypeId();
        //如果是余额支付
        if("1".equals(payType) || "2".equals(payType)) {
            // A useAmount equal to the total is accepted. Only a strictly smaller amount is
            // rejected.
            if (useAmount.compareTo(totalAmount) < 0) {
                throw new TradeRuntimeException("可用余额不足");
            }
            TradePayAfterReqDto req = new TradePayAfterReqDto();
            req.setOrderId(orderId);
            // These are the same error flag and pay type that `paySuccess` sets after a confirmed
            // external payment.
            req.setIsPayError(1);
            req.setPayTime(new Date());
            req.setPayAmount(ZERO);
            req.setPayType(1);
            if("1".equals(payType)) {
                req.setPayMethod("余额");
            } else {
                req.setPayMethod("余额+信用支付");
            }
            // Any result other than "SUCCESS" throws here, so coupons are not updated and no sync
            // message is sent.
            if (!"SUCCESS".equals(tradeOrderApi.payAfter(req).getResult())) {
                throw new TradeRuntimeException("修改订单状态失败");
            }

            // 使用优惠券
            if (orderEo.getDeliveryType() == 1) {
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
            }
            //同步订单到EAS
            commonsMqService.publishMessage("YZ_SYNY_ORDER_EAS", orderDto);
        } else {
            // The cache key is the two strings joined: order 123 with pay type "500" gives
            // "123500". `enterResult` must build the identical key to find the response.
            String key = request.getStoreOrderId() + request.getPayTypeId();
            try {
                // The request is encrypted with the configured public key before it is logged and
                // sent.
                request.doEncrypt(paymentVo.getPublicKey());
                log.info("发起订单支付,参数：{}", JSONObject.toJSON(request));
                response = createTradeService.createPayOrder(request);
                log.info("订单支付返回：{}", JSONObject.toJSON(response));
                // This throw happens inside the try, so the catch below handles it. If a response
                // for the same key is still cached, that older response is used instead of the
                // failure.
                if(STATUS_FAIL.equals(response.getResult())) {
                    throw new TradeRuntimeException(response.getFailMsg());
                }

                //再支付
                TradeOperationReqDto req = new TradeOperationReqDto();
                req.setOrderId(Long.parseLong(reqDto.getStoreOrderId()));
                // `payBefore` runs only after the pay center accepted the request, and its result
                // is not checked.
                tradeOrderApi.payBefore(req);

                // Only "500" and "100"–"102" yield a value. Other external pay types leave the
                // result null, though the response is still cached.
                if("500".equals(payType)) {
                    result = (String) response.getData().get("target");
                } else if("100".equals(payType) || "101".equals(payType) || "102".equals(payType)) {
                    result = (String) response.getData().get("payInfo");
                }

                // Caching after success lets a repeated call within 30 minutes recover the same
                // pay info if the pay center call fails. It also gives `enterResult` the trade id.
                cacheService.setCache("yundt.app.valderex.payment", key, response, EXPIRE_TIME_SECONDS);
            }  catch (Exception e) {
                log.error("订单支付接口报错", e);
                //接口异常时，使用缓存中的支付结果
                response = cacheService.getCache("yundt.app.valderex.payment", key, PayResponse.class);
                if(null == response) {
                    throw new TradeRuntimeException(e.getMessage());
                }

                if("500".equals(payType)) {
                    result = (String) response.getData().get("target");
                } else if("100".equals(payType) || "101".equals(payType) || "102".equals(payType)) {
                    result = (String) response.getData().get("payInfo");
                }
            }
        }
        return result;
    }

    @Override
    public void refund(RefundReqDto reqDto) {
    }

    @Override
    public String enterResult(Long orderId, Integer payTypeId) {
        // An Integer pay type concatenates to the same digits as the string pay type used in
        // `createPayOrder`, so both methods build the same key.
        String key = "" + orderId + payTypeId;
        PayResponse response = cacheService.getCache("yundt.app.valderex.payment", key, PayResponse.class);
        // With no cached response there is no trade id to query, for example after the 1800-second
        // expiry.
        if (null == response) {
            return "fail";
        }
        PayOrderQueryRequest request = new PayOrderQueryRequest();
        request.setTradeId(response.getTradeId());
        request.setStoreId(paymentVo.getStoreId());
        request.setAppId(paymentVo.getAppId());
        try {
            request.doEncrypt(paymentVo.getPublicKey());
            PayOrderQueryResponse queryResponse;

            queryResponse = queryTradeService.queryPayOrder(request);
            // Any status other than "S" returns "fail" without touching the order.
            if(!STATUS_S.equals(queryResponse.getOrderStatus())) {
                return "fail";
            }
            //支付成功，处理
            PayOrderNotifyRequest notifyRequest = new PayOrderNotifyRequest();
            notifyRequest.setOrderStatus(STATUS_S);
            notifyRequest.setTradeId(response.getTradeId());
            notifyRequest.setPayTypeId(payTypeId.toString());
            notifyRequest.setOrderAmt(queryResponse.getOrderAmt());

            this.paySuccess(orderId.toString(), notifyRequest);
            return "success";
        } catch (Exception e) {
            log.error("查询支付信息失败", e);
            return "fail";
        }
    }

    @Override
    public void paySuccess(String orderId, PayOrderNotifyRequest request) {
        TradePayAfterReqDto req = new TradePayAfterReqDto();
        //设置订单号id
        Long id = Long.parseLong(orderId);
        req.setOrderId(id);
        Object orderStatus = request.getOrderStatus();
        //支付状态
        if (STATUS_S.equals(orderStatus)) {
            req.setIsPayError(1);
            TrOrderDto orderDto = tradeOrderQueryApi.loadDetailById(req.getOrderId()).getData();
            TrOrderEo orderEo = orderDto.getOrder();
            // Work happens only while the order status equals 25. For any other status the call
            // returns without changes or messages.
            if (orderEo.getStatus() == 25) {

                req.setPayTime(new Date());
                // The notified amount is a string. A non-numeric value throws
                // NumberFormatException before the order is updated.
                BigDecimal orderAmt = new BigDecimal(request.getOrderAmt());
                req.setPayType(1);
                String payType = null;
                String payTypeId = request.getPayTypeId();
                // Maps pay type ids to the payment label stored on the order. Ids other than "500"
                // and "100"–"102" leave the label null.
                if ("500".equals(payTypeId)) {
                    payType = "支付宝";
                } else if ("101".equals(payTypeId) || "100".equals(payTypeId) || "102".equals(payTypeId)) {
                    payType = "微信";
                }
                // A paid amount below the order total means the rest came from balance. For
                // example, paying 100 on a total of 200 records "余额+" followed by the label.
                if (orderAmt.compareTo(orderEo.getTotalAmount()) < 0) {
                    req.setPayMethod("余额+" + payType);
                } else {
                    req.setPayMethod(payType);
                }
                req.setPayAmount(orderAmt);
                // A failed status update throws, so coupons and both sync messages are skipped.
                if (!"SUCCESS".equals(tradeOrderApi.payAfter(req).getResult())) {
                    throw new TradeRuntimeException("修改订单状态失败");
                }

                // 使用优惠券
                if (orderEo.getDeliveryType() == 1) {
                    CouponDeductionQueryDto couponDeductionQueryDto = new CouponDeductionQueryDto();
                    couponDeductionQueryDto.setOrderId(id);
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
                }
                // Same order sync message as the balance path in `createPayOrder`, published only
                // after `payAfter` succeeded.
                commonsMqService.publishMessage("YZ_SYNY_ORDER_EAS", orderDto);

                // 同步订单应收账单到EAS
                ReceiveBillDto receiveBillDto = new ReceiveBillDto();
                receiveBillDto.setPayNo(request.getTradeId());
                receiveBillDto.setOrderId(req.getOrderId());
                receiveBillDto.setAmount(orderAmt.doubleValue());
                receiveBillDto.setCustomerId(orderEo.getCustomerId());
                receiveBillDto.setSellerId(orderEo.getSellerId());
                receiveBillDto.setNo(orderEo.getOrderNo());
                commonsMqService.publishMessage("YZ_RECEIVE_BILL_EAS", receiveBillDto);
            }
        }
    }
}
