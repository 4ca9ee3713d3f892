package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.bill.api.IWaterPointApi;
import com.valderex.center.bill.dto.request.AddRebatePointDto;
import com.valderex.center.bill.dto.request.ExchangeCouponDto;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.bill.eo.WaterPointsEo;
import com.valderex.center.bill.enums.PointType;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the bill centre's point movements on the accounts in the centre's store. Points a
 * bill gives a customer are added to the customer's account; points taken back are taken off and
 * kept as used points of the rebate.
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

    @Override
    public synchronized ResponseDto<Void> addExchangePointFromOrder(List<AddRebatePointDto> dtos) {
        for (AddRebatePointDto dto : dtos) {
            WaterPointsEo water = water(dto);
            water.setAmount(dto.getAmount());
            AccountEo account = account(dto);
            account.setLeftExchangePoints(BillCenterStore.zeroIfNull(account.getLeftExchangePoints()).add(dto.getAmount()));
        }
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> reBackExchangePoints(List<AddRebatePointDto> dtos) {
        for (AddRebatePointDto dto : dtos) {
            WaterPointsEo water = water(dto);
            water.setConsumePoint(dto.getAmount());
            water.setRebateTotalAmount(sum(dto, false));
            water.setRebateUseBefore(sum(dto, true));
            AccountEo account = account(dto);
            account.setLeftExchangePoints(BillCenterStore.zeroIfNull(account.getLeftExchangePoints()).subtract(dto.getAmount()));
        }
        return ResponseDto.success(null);
    }

    private WaterPointsEo water(AddRebatePointDto dto) {
        WaterPointsEo water = new WaterPointsEo();
        BeanUtils.copyProperties(dto, water, "amount");
        water.setId(billCenterStore.nextId());
        billCenterStore.waterPoints.put(water.getId(), water);
        return water;
    }

    private AccountEo account(AddRebatePointDto dto) {
        return billCenterStore.account(dto.getCustomerId(), dto.getCustomerCode(), dto.getCustomerName(), dto.getBusinessOrgId(), dto.getBusinessTenantId());
    }

    /** What the rebate gave the customer, or (used) what of it the customer has used. */
    private BigDecimal sum(AddRebatePointDto dto, boolean used) {
        return billCenterStore.waterPoints.values().stream()
                .filter(w -> Objects.equals(w.getCustomerId(), dto.getCustomerId()) && Objects.equals(w.getRebateId(), dto.getRebateId()))
                .map(w -> used ? w.getConsumePoint() : w.getAmount()).filter(Objects::nonNull)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }
}
