package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.bill.api.IRebateMoneyApi;
import com.valderex.center.bill.dto.request.AddRebateMoneyDto;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.RebateMoneyConsumeDto;
import com.valderex.center.bill.enums.OrderOperate;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.bill.eo.RebateMoneyEo;
import com.valderex.center.bill.eo.RebateMoneySummaryEo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

/**
 * Stand-in for the bill centre's money rebates over the centre's store: a policy's money is added
 * to the account per policy (given, used, left); an order's use is kept as a usage record of the
 * order (billNo), so that a change, deletion or cancellation of the order can give it back. A use
 * beyond what a policy has left is refused, and then nothing of the order's uses is recorded.
 */
public class RebateMoneyApiImpl implements IRebateMoneyApi {

    @Resource
    private BillCenterStore billCenterStore;

    @Override
    public synchronized ResponseDto<Void> addRebateMoney(List<AddRebateMoneyDto> dtos) {
        for (AddRebateMoneyDto dto : dtos) {
            AccountEo account = billCenterStore.account(dto.getCustomerId(), dto.getCustomerCode(), dto.getCustomerName(),
                    dto.getBusinessOrgId(), dto.getBusinessTenantId());
            BigDecimal amount = BillCenterStore.zeroIfNull(dto.getRebateAmount());
            RebateMoneySummaryEo summary = summary(account.getId(), dto.getRebateId());
            if (summary == null) {
                summary = new RebateMoneySummaryEo();
                summary.setId(billCenterStore.nextId());
                summary.setAccountId(account.getId());
                summary.setCustomerId(account.getCustomerId());
                summary.setBusinessOrgId(account.getBusinessOrgId());
                summary.setRebateId(dto.getRebateId());
                summary.setRebateCode(dto.getRebateCode());
                summary.setRebateName(dto.getRebateName());
                summary.setTotalMoney(BigDecimal.ZERO);
                summary.setUsedMoney(BigDecimal.ZERO);
                summary.setLeftMoney(BigDecimal.ZERO);
                summary.setRemark(dto.getRemark());
                summary.setCreateTime(dto.getBusinessDate() == null ? new Date() : dto.getBusinessDate());
                billCenterStore.rebateMoneySummaries.put(summary.getId(), summary);
            }
            summary.setTotalMoney(summary.getTotalMoney().add(amount));
            summary.setLeftMoney(summary.getLeftMoney().add(amount));
            billCenterStore.refreshRebateMoney(account);
        }
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> consumeRebateMoney(List<RebateMoneyConsumeDto> dtos, OrderOperate operate, String billNo,
                                                             BaseAccountQueryDto query) {
        AccountEo account = billCenterStore.findAccount(query);
        if (account == null || operate == null) {
            return ResponseDto.failure("账户不存在或操作无效");
        }
        List<RebateMoneyEo> given = new ArrayList<>();
        if (operate != OrderOperate.SUBMIT) {
            billCenterStore.rebateMoney.values().stream()
                    .filter(r -> account.getId().equals(r.getAccountId()) && Objects.equals(billNo, r.getBillNo())).forEach(given::add);
            given.forEach(r -> move(summary(account.getId(), r.getRebateId()), r.getUsedBalance().negate()));
        }
        if (operate == OrderOperate.DRAFT || operate == OrderOperate.SUBMIT || operate == OrderOperate.UPDATE) {
            for (RebateMoneyConsumeDto dto : dtos == null ? new ArrayList<RebateMoneyConsumeDto>() : dtos) {
                RebateMoneySummaryEo summary = summary(account.getId(), dto.getRebateId());
                if (summary == null || summary.getLeftMoney().compareTo(BillCenterStore.zeroIfNull(dto.getAmount())) < 0) {
                    given.forEach(r -> move(summary(account.getId(), r.getRebateId()), r.getUsedBalance()));
                    return ResponseDto.failure("返利余额不足: " + dto.getRebateId());
                }
            }
            given.forEach(r -> billCenterStore.rebateMoney.remove(r.getId()));
            for (RebateMoneyConsumeDto dto : dtos == null ? new ArrayList<RebateMoneyConsumeDto>() : dtos) {
                RebateMoneySummaryEo summary = summary(account.getId(), dto.getRebateId());
                move(summary, BillCenterStore.zeroIfNull(dto.getAmount()));
                RebateMoneyEo record = new RebateMoneyEo();
                record.setId(billCenterStore.nextId());
                record.setAccountId(account.getId());
                record.setRebateId(dto.getRebateId());
                record.setBillNo(billNo);
                record.setOrderNo(dto.getOrderNo());
                record.setRebateCode(summary.getRebateCode());
                record.setRebateName(summary.getRebateName());
                record.setRebateType("返钱");
                record.setCustomerId(account.getCustomerId());
                record.setCustomerName(account.getCustomerName());
                record.setRebateTotalAmount(summary.getTotalMoney());
                record.setUsedBalance(BillCenterStore.zeroIfNull(dto.getAmount()));
                record.setRebateUseBefore(summary.getUsedMoney());
                record.setBusinessDate(dto.getBusinessDate() == null ? new Date() : dto.getBusinessDate());
                billCenterStore.rebateMoney.put(record.getId(), record);
            }
        } else {
            given.forEach(r -> billCenterStore.rebateMoney.remove(r.getId()));
        }
        billCenterStore.refreshRebateMoney(account);
        return ResponseDto.success(null);
    }

    /** Counts the amount as used (a negative amount gives it back). */
    private static void move(RebateMoneySummaryEo summary, BigDecimal amount) {
        if (summary != null) {
            summary.setUsedMoney(summary.getUsedMoney().add(amount));
            summary.setLeftMoney(summary.getLeftMoney().subtract(amount));
        }
    }

    private RebateMoneySummaryEo summary(Long accountId, Long rebateId) {
        return billCenterStore.rebateMoneySummaries.values().stream()
                .filter(s -> accountId.equals(s.getAccountId()) && Objects.equals(rebateId, s.getRebateId())).findFirst().orElse(null);
    }
}
