/*
 * Keeps accounts in the shared BillCenterStore, and an unknown account id throws. Updates copy
 * only a change's non-null properties, leaving id alone. createAccount is synchronized and returns
 * the existing id when the customer already has an account with the same business org and tenant.
 * Removing a rebate drops its money summaries, goods holdings or point movements; for points, it
 * first subtracts their unused remainder from leftRebatePoints. isDeleteRebateInfo answers 1 while
 * none of the rebate is used, else 0.
 */
package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.valderex.center.bill.api.IAccountApi;
import com.valderex.center.bill.dto.request.BaseBillDto;
import com.valderex.center.bill.dto.request.ModifyAccountDto;
import com.valderex.center.bill.enums.PointType;
import com.valderex.center.bill.enums.RebateType;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.bill.eo.WaterPointsEo;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the bill centre's account API over the stored accounts: a change writes the fields
 * it gives; a new account's credit line is its fixed credit; taking a rebate policy off an account
 * takes out what it gave (money and goods as held, points as left).
 */
public class AccountApiImpl implements IAccountApi {

    @Resource
    private BillCenterStore billCenterStore;

    @Override
    public ResponseDto<Void> updateAccountInfo(ModifyAccountDto dto) {
        if (dto.getId() == null || !billCenterStore.accounts.containsKey(dto.getId())) {
            throw new CommonBusinessRuntimeException("账户不存在");
        }
        copyGiven(dto, billCenterStore.accounts.get(dto.getId()));
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Long> createAccount(BaseBillDto dto, BigDecimal fixCredit) {
        AccountEo existing = billCenterStore.findAccount(dto.getCustomerId(), dto.getBusinessOrgId(), dto.getBusinessTenantId());
        if (existing != null) {
            return ResponseDto.success(existing.getId());
        }
        AccountEo account = billCenterStore.account(dto.getCustomerId(), dto.getCustomerCode(), dto.getCustomerName(),
                dto.getBusinessOrgId(), dto.getBusinessTenantId());
        copyGiven(dto, account);
        account.setStatus(dto.getAccountStatus());
        BigDecimal credit = fixCredit == null ? BigDecimal.ZERO : fixCredit;
        account.setFixCreditLine(credit);
        account.setCreditLine(credit);
        return ResponseDto.success(account.getId());
    }

    @Override
    public ResponseDto<Void> updateAccountBaseInfo(Long accountId, BaseBillDto dto) {
        AccountEo account = find(accountId);
        copyGiven(dto, account);
        if (dto.getAccountStatus() != null) {
            account.setStatus(dto.getAccountStatus());
        }
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> updateWaterCustomInfo(Long accountId, Long customerOrgId, Long customerTenantId) {
        AccountEo account = find(accountId);
        account.setCustomerOrgId(customerOrgId);
        account.setCustomerTenantId(customerTenantId);
        billCenterStore.waterPoints.values().stream().filter(w -> accountId.equals(w.getAccountId())).forEach(w -> {
            w.setCustomerOrgId(customerOrgId);
            w.setCustomerTenantId(customerTenantId);
        });
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> deleteRebateInfo(Long accountId, Long rebateId, RebateType rebateType) {
        AccountEo account = find(accountId);
        if (rebateType == RebateType.REBATE_MONEY) {
            billCenterStore.rebateMoneySummaries.values().removeIf(s -> accountId.equals(s.getAccountId()) && Objects.equals(rebateId, s.getRebateId()));
            billCenterStore.refreshRebateMoney(account);
        } else if (rebateType == RebateType.REBATE_ITEM) {
            billCenterStore.rebateItemHoldings.values().removeIf(h -> accountId.equals(h.getAccountId()) && Objects.equals(rebateId, h.getRebateId()));
        } else if (rebateType == RebateType.REBATE_POINT) {
            // Movements producing 100 and 40 points with 30 consumed leave 110, which comes off
            // leftRebatePoints before the movements are removed.
            BigDecimal left = rebatePoints(accountId, rebateId).stream()
                    .map(w -> BillCenterStore.zeroIfNull(w.getProducePoint()).subtract(BillCenterStore.zeroIfNull(w.getConsumePoint())))
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            account.setLeftRebatePoints(BillCenterStore.zeroIfNull(account.getLeftRebatePoints()).subtract(left));
            rebatePoints(accountId, rebateId).forEach(w -> billCenterStore.waterPoints.remove(w.getId()));
        }
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Integer> isDeleteRebateInfo(Long accountId, Long rebateId, RebateType rebateType) {
        boolean used;
        if (rebateType == RebateType.REBATE_MONEY) {
            used = billCenterStore.rebateMoneySummaries.values().stream().anyMatch(s -> Objects.equals(accountId, s.getAccountId())
                    && Objects.equals(rebateId, s.getRebateId()) && BillCenterStore.zeroIfNull(s.getUsedMoney()).signum() > 0);
        } else if (rebateType == RebateType.REBATE_ITEM) {
            used = billCenterStore.rebateItemHoldings.values().stream().anyMatch(h -> Objects.equals(accountId, h.getAccountId())
                    && Objects.equals(rebateId, h.getRebateId()) && h.getUsedAmount() != null && h.getUsedAmount() > 0);
        } else {
            used = rebatePoints(accountId, rebateId).stream().anyMatch(w -> BillCenterStore.zeroIfNull(w.getConsumePoint()).signum() > 0);
        }
        return ResponseDto.success(used ? 0 : 1);
    }

    private List<WaterPointsEo> rebatePoints(Long accountId, Long rebateId) {
        return billCenterStore.waterPoints.values().stream().filter(w -> Objects.equals(accountId, w.getAccountId())
                && Objects.equals(rebateId, w.getRebateId()) && w.getPointType() == PointType.REBATE_POINT).collect(Collectors.toList());
    }

    private AccountEo find(Long accountId) {
        AccountEo account = BillCenterStore.get(billCenterStore.accounts, accountId);
        if (account == null) {
            throw new CommonBusinessRuntimeException("账户不存在");
        }
        return account;
    }

    /** Writes the given (non-null) fields of the change onto the account, its id aside. */
    private static void copyGiven(Object change, AccountEo account) {
        BeanWrapper from = new BeanWrapperImpl(change);
        BeanWrapper to = new BeanWrapperImpl(account);
        for (PropertyDescriptor property : from.getPropertyDescriptors()) {
            String name = property.getName();
            Object value = from.isReadableProperty(name) ? from.getPropertyValue(name) : null;
            if (value != null && !"id".equals(name) && to.isWritableProperty(name)
                    && to.getPropertyType(name).isInstance(value)) {
                to.setPropertyValue(name, value);
            }
        }
    }
}
