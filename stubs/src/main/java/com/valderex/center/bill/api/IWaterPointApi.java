package com.valderex.center.bill.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.bill.dto.request.AddRebatePointDto;
import com.valderex.center.bill.dto.request.ExchangeCouponDto;

import java.util.List;

/**
 * Stand-in for the bill centre's point movements.
 */
public interface IWaterPointApi {

    /** Takes the coupon's points of its type from the account and records the movement. */
    ResponseDto<Void> exchangeCoupons(ExchangeCouponDto exchangeCouponDto);

    ResponseDto<Void> addExchangePointFromOrder(List<AddRebatePointDto> dtos);

    ResponseDto<Void> reBackExchangePoints(List<AddRebatePointDto> dtos);
}
