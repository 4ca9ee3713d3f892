package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.bill.api.IWaterPointApi;
import com.valderex.center.bill.dto.request.ExchangeCouponDto;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.bill.enums.PointType;

import java.math.BigDecimal;
import java.util.Objects;

import javax.annotation.Resource;

/**
 * Stand-in for the bill centre's point movements on the accounts in the centre's store.
 */
public class WaterPointApiImpl implements IWaterPointApi {

    @Resource
    private BillCenterStore billCenterStore;

    @Override
    public synchronized ResponseDto<Void> exchangeCoupons(ExchangeCouponDto dto) {
        AccountEo account = billCenterStore.accounts.values().stream()
                .filter(a -> Objects.equals(dto.getCustomerId(), a.getCustomerId()) && Objects.equals(dto.getCustomerOrgId(), a.getCustomerOrgId())
                        && Objects.equals(dto.getCustomerTenantId(), a.getCustomerTenantId())
                        && Objects.equals(dto.getBusinessOrgId(), a.getBusinessOrgId())
                        && Objects.equals(dto.getBusinessTenantId(), a.getBusinessTenantId()))
                .findFirst().orElse(null);
        if (account == null || dto.getPointType() == null || dto.getNeedPoints() == null) {
            return ResponseDto.failure("账户或积分类型不存在");
        }
        BigDecimal need = BigDecimal.valueOf(dto.getNeedPoints());
        boolean rebate = dto.getPointType() == PointType.REBATE_POINT;
        BigDecimal left = rebate ? account.getLeftRebatePoints() : account.getLeftExchangePoints();
        if (left == null || left.compareTo(need) < 0) {
            return ResponseDto.failure("积分不足");
        }
        if (rebate) {
            account.setLeftRebatePoints(left.subtract(need));
        } else {
            account.setLeftExchangePoints(left.subtract(need));
        }
        billCenterStore.couponExchanges.add(dto);
        return ResponseDto.success(null);
    }
}
