package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.DateUtil;
import com.valderex.center.bill.api.IWaterPointApi;
import com.valderex.center.bill.dto.request.AddRebatePointDto;
import com.valderex.center.bill.dto.request.ExchangeCouponDto;
import com.valderex.center.bill.dto.request.ExchangeItemDto;
import com.valderex.center.bill.dto.request.ExchangePointsDto;
import com.valderex.center.bill.enums.BillStatus;
import com.valderex.center.bill.enums.BillWaterType;
import com.valderex.center.bill.enums.PointType;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.bill.eo.BillItemEo;
import com.valderex.center.bill.eo.WaterPointsEo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the bill centre's point movements on the accounts in the centre's store. Points a
 * bill gives a customer are added to the customer's account; points taken back are taken off and
 * kept as used points of the rebate. A rebate policy's points are added to the account's rebate
 * points; a posted points exchange takes its points from the account's exchange points (a draft
 * takes none), and keeps its lines.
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

    @Override
    public synchronized ResponseDto<Void> addRebatePoint(List<AddRebatePointDto> dtos) {
        for (AddRebatePointDto dto : dtos) {
            AccountEo account = account(dto);
            BigDecimal before = BillCenterStore.zeroIfNull(account.getLeftRebatePoints());
            BigDecimal amount = BillCenterStore.zeroIfNull(dto.getAmount());
            account.setLeftRebatePoints(before.add(amount));
            WaterPointsEo water = water(dto);
            water.setAmount(amount);
            water.setProducePoint(amount);
            water.setInitialPoint(before);
            water.setLeftPoint(account.getLeftRebatePoints());
            mark(water, account, PointType.REBATE_POINT, BillWaterType.ENTER_ACCOUNT, BillStatus.COMPLETE, "FD");
            water.setRebateType("返积分");
        }
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> exchangeItem(ExchangePointsDto dto) {
        AccountEo account = billCenterStore.findAccount(dto.getCustomerId(), dto.getBusinessOrgId(), dto.getBusinessTenantId());
        if (account == null) {
            return ResponseDto.failure("账户不存在");
        }
        BigDecimal before = BillCenterStore.zeroIfNull(account.getLeftExchangePoints());
        BigDecimal points = BigDecimal.valueOf(dto.getTotalExchangePoint() == null ? 0L : dto.getTotalExchangePoint());
        boolean posted = dto.getStatus() == BillStatus.COMPLETE;
        if (posted && before.compareTo(points) < 0) {
            return ResponseDto.failure("积分不足");
        }
        WaterPointsEo water = new WaterPointsEo();
        BeanUtils.copyProperties(dto, water, "status");
        water.setId(billCenterStore.nextId());
        water.setConsumePoint(points);
        water.setInitialPoint(before);
        water.setLeftPoint(posted ? before.subtract(points) : before);
        mark(water, account, PointType.EXCHANGE_POINT, BillWaterType.OUT_ACCOUNT, dto.getStatus() == null ? BillStatus.DRAFT : dto.getStatus(), "DH");
        billCenterStore.waterPoints.put(water.getId(), water);
        if (posted) {
            account.setLeftExchangePoints(before.subtract(points));
            account.setUsedExchangePoints(BillCenterStore.zeroIfNull(account.getUsedExchangePoints()).add(points));
        }
        List<BillItemEo> items = new ArrayList<>();
        for (ExchangeItemDto line : dto.getExchangeItemDtoList() == null ? new ArrayList<ExchangeItemDto>() : dto.getExchangeItemDtoList()) {
            BillItemEo item = new BillItemEo();
            BeanUtils.copyProperties(line, item);
            item.setId(billCenterStore.nextId());
            item.setSkuNum(line.getSkuNum() == null ? null : BigDecimal.valueOf(line.getSkuNum()));
            item.setSkuSinglePrice(line.getSellPrice());
            item.setBusinessUnit(line.getBusiUnit());
            items.add(item);
        }
        billCenterStore.exchangeItems.put(water.getId(), items);
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> deleteDraftExchangeItem(Long id) {
        WaterPointsEo water = BillCenterStore.get(billCenterStore.waterPoints, id);
        if (water == null || water.getPointType() != PointType.EXCHANGE_POINT || !BillStatus.DRAFT.getCode().equals(water.getStatus())) {
            return ResponseDto.failure("只有草稿兑换单可以删除");
        }
        billCenterStore.waterPoints.remove(id);
        billCenterStore.exchangeItems.remove(id);
        return ResponseDto.success(null);
    }

    /** Notes the movement's account and customer, its kind, direction and status, bill number and when and by whom. */
    private static void mark(WaterPointsEo water, AccountEo account, PointType pointType, BillWaterType type, BillStatus status, String prefix) {
        water.setAccountId(account.getId());
        water.setCustomerId(account.getCustomerId());
        water.setCustomerCode(water.getCustomerCode() == null ? account.getCustomerCode() : water.getCustomerCode());
        water.setCustomerName(water.getCustomerName() == null ? account.getCustomerName() : water.getCustomerName());
        water.setCustomerOrgId(account.getCustomerOrgId() == null ? water.getCustomerOrgId() : account.getCustomerOrgId());
        water.setCustomerTenantId(account.getCustomerTenantId() == null ? water.getCustomerTenantId() : account.getCustomerTenantId());
        water.setBusinessOrgId(account.getBusinessOrgId());
        water.setBusinessTenantId(account.getBusinessTenantId());
        water.setPointType(pointType);
        water.setType(type);
        water.setStatus(status.getCode());
        water.setCreateTime(new Date());
        water.setCreatePerson(water.getMaker());
        water.setBusinessDate(water.getBusinessDate() == null ? water.getCreateTime() : water.getBusinessDate());
        water.setBillNo(water.getBillNo() == null ? prefix + DateUtil.format(water.getCreateTime(), "yyyyMMdd") + water.getId() : water.getBillNo());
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
