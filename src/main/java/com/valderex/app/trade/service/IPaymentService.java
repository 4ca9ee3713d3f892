/*
 * Declares payment operations: issuing an external pay order number, refunds, handling pay-center
 * success notices, and querying posting results.
 */
package com.valderex.app.trade.service;

import com.dtyunxi.huieryun.paycenter.dto.notify.PayOrderNotifyRequest;
import com.valderex.app.trade.dto.payment.PayReqDto;
import com.valderex.app.trade.dto.payment.RefundReqDto;

/**
 * 支付服务
 */
public interface IPaymentService {

	/**
	 * 申请对外的支付请求单号
	 * 
	 * @param payReqDto
	 * @return
	 */
	String createPayOrder(PayReqDto payReqDto);

	/**
	 * 退款
	 * 
	 * @param request
	 */
	void refund(RefundReqDto request);


	/**
	 * Takes the trade number and the pay-center notification as separate arguments, and returns
	 * nothing.
	 */
	void paySuccess(String tradeNo,PayOrderNotifyRequest notifyRequest);

	/**
	 * 查询入账结果
	 */
	String enterResult(Long siteType, Integer tenantId);

}
