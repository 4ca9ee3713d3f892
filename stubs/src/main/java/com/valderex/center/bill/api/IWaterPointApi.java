package com.valderex.center.bill.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.bill.dto.request.AddRebatePointDto;
import com.valderex.center.bill.dto.request.ExchangeCouponDto;
import com.valderex.center.bill.dto.request.ExchangePointsDto;

import java.util.List;

/**
 * Stand-in for the bill centre's point movements.
 */
public interface IWaterPointApi {

    /** Takes the coupon's points of its type from the account and records the movement. */
    ResponseDto<Void> exchangeCoupons(ExchangeCouponDto exchangeCouponDto);

    ResponseDto<Void> addExchangePointFromOrder(List<AddRebatePointDto> dtos);

    ResponseDto<Void> reBackExchangePoints(List<AddRebatePointDto> dtos);

    /** Adds each policy's rebate points to the customer's account (opened when there is none) and records the movement. */
    ResponseDto<Void> addRebatePoint(List<AddRebatePointDto> dtos);

    /**
     * Records a points exchange: a draft, or posted, when the exchange points are taken from the
     * customer's account (refused when it has too few).
     */
    ResponseDto<Void> exchangeItem(ExchangePointsDto exchangePointsDto);

    /** Deletes the points exchange while it is a draft. */
    ResponseDto<Void> deleteDraftExchangeItem(Long id);
}
