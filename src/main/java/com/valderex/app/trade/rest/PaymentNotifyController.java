/*
 * Receives payment-center callbacks over GET or POST at /v1/valderex/trade/notify/paySuccess.
 * Request parameters are copied into a sorted map and turned into a PayOrderNotifyRequest. That
 * request is checked against the public key from the injected PaymentVo, then handed to the
 * payment service with its store order id.
 */
package com.valderex.app.trade.rest;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.paycenter.dto.notify.PayOrderNotifyRequest;
import com.valderex.app.trade.dto.payment.PaymentVo;
import com.valderex.app.trade.service.IPaymentService;

import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 第三方支付通知
 */
@RequestMapping("/v1/valderex/trade/notify")
@RestController
public class PaymentNotifyController {

    private static final Logger log = LoggerFactory.getLogger(PaymentNotifyController.class);
    @Autowired
    private IPaymentService paymentService;

    @Autowired
    private PaymentVo paymentVo;
    /**
     * 商城支付成功后回调
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/paySuccess", method = {RequestMethod.POST, RequestMethod.GET})
    public String paySuccess(HttpServletRequest request) {
        PayOrderNotifyRequest notify = new PayOrderNotifyRequest();
        // The result of map2Bean is cast and kept, so the instance built on the line above only
        // serves to call the converter.
        notify = (PayOrderNotifyRequest) notify.map2Bean(getReqData(request));
        log.info("支付中心返回信息:{}", JSONObject.toJSON(getReqData(request)));
        try {
            // The signature check runs before the order update. An exception from either call
            // skips the update and makes the endpoint answer an empty string instead of SUCCESS.
            notify.verifySign(paymentVo.getPublicKey());
            //更新订单状态
            paymentService.paySuccess(notify.getStoreOrderId(),notify);
            return "SUCCESS";
        } catch (Exception e) {
            log.error("支付回调失败，错误信息:{}",e);
        }
        return "";
    }

    /**
     * 请求参数获取
     *
     * @param originRequest
     * @return
     */
    private Map<String, String> getReqData(HttpServletRequest originRequest) {
        // TreeMap keeps parameter names sorted. For a repeated parameter, getParameter supplies
        // only its first value.
        Map<String, String> paramsMap = new TreeMap<>();
        Enumeration<String> enu = originRequest.getParameterNames();
        while (enu.hasMoreElements()) {
            String paraName = enu.nextElement();
            paramsMap.put(paraName, originRequest.getParameter(paraName));
        }
        return paramsMap;
    }


}
