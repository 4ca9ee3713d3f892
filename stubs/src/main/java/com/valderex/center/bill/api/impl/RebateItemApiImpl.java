package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.bill.api.IRebateItemApi;
import com.valderex.center.bill.dto.request.AddRebateItemDto;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.RebateItemConsumeDto;
import com.valderex.center.bill.dto.request.RebateItemDto;
import com.valderex.center.bill.enums.OrderOperate;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.bill.eo.RebateItemEo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the bill centre's goods rebates over the centre's store: a policy's goods are held
 * by the account per policy and sku (given, used, left); an order uses a sku's goods from the
 * oldest holdings first, kept as usage records of the order (billNo), so that a change, deletion
 * or cancellation of the order can give them back. A use beyond what the account holds is
 * refused, and then nothing of the order's uses is recorded.
 */
public class RebateItemApiImpl implements IRebateItemApi {

    @Resource
    private BillCenterStore billCenterStore;

    @Override
    public synchronized ResponseDto<Void> addRebateItem(AddRebateItemDto dto) {
        AccountEo account = billCenterStore.account(dto.getCustomerId(), dto.getCustomerCode(), dto.getCustomerName(),
                dto.getBusinessOrgId(), dto.getBusinessTenantId());
        for (RebateItemDto line : dto.getRebateItemDtoList() == null ? new ArrayList<RebateItemDto>() : dto.getRebateItemDtoList()) {
            int amount = line.getTotalAmount() == null ? 0 : line.getTotalAmount();
            RebateItemDto holding = billCenterStore.rebateItemHoldings.values().stream()
                    .filter(h -> account.getId().equals(h.getAccountId()) && Objects.equals(dto.getRebateId(), h.getRebateId())
                            && Objects.equals(line.getSkuId(), h.getSkuId())).findFirst().orElse(null);
            if (holding == null) {
                holding = BillCenterStore.copy(line, RebateItemDto.class);
                holding.setId(billCenterStore.nextId());
                holding.setAccountId(account.getId());
                holding.setRebateId(dto.getRebateId());
                holding.setRebateCode(dto.getRebateCode());
                holding.setRebateName(dto.getRebateName());
                holding.setTotalAmount(0);
                holding.setUsedAmount(0);
                holding.setLeftAmount(0);
                billCenterStore.rebateItemHoldings.put(holding.getId(), holding);
            }
            holding.setTotalAmount(holding.getTotalAmount() + amount);
            holding.setLeftAmount(holding.getLeftAmount() + amount);
        }
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> consumeRebateItem(List<RebateItemConsumeDto> dtos, OrderOperate operate, String billNo,
                                                            BaseAccountQueryDto query) {
        AccountEo account = billCenterStore.findAccount(query);
        if (account == null || operate == null) {
            return ResponseDto.failure("账户不存在或操作无效");
        }
        List<RebateItemEo> given = new ArrayList<>();
        if (operate != OrderOperate.SUBMIT) {
            billCenterStore.rebateItems.values().stream()
                    .filter(r -> account.getId().equals(r.getAccountId()) && Objects.equals(billNo, r.getBillNo())).forEach(given::add);
            given.forEach(r -> move(holdingOf(r), -r.getUsedAmount().intValue()));
        }
        if (operate == OrderOperate.DRAFT || operate == OrderOperate.SUBMIT || operate == OrderOperate.UPDATE) {
            List<RebateItemConsumeDto> uses = dtos == null ? new ArrayList<>() : dtos;
            for (RebateItemConsumeDto dto : uses) {
                int left = holdings(account.getId(), dto.getSkuId()).stream().mapToInt(RebateItemDto::getLeftAmount).sum();
                if (dto.getUsedAmount() == null || left < dto.getUsedAmount()) {
                    given.forEach(r -> move(holdingOf(r), r.getUsedAmount().intValue()));
                    return ResponseDto.failure("返利商品不足: " + dto.getSkuId());
                }
            }
            given.forEach(r -> billCenterStore.rebateItems.remove(r.getId()));
            for (RebateItemConsumeDto dto : uses) {
                int need = dto.getUsedAmount();
                for (RebateItemDto holding : holdings(account.getId(), dto.getSkuId())) {
                    int take = Math.min(need, holding.getLeftAmount());
                    if (take <= 0) {
                        continue;
                    }
                    need -= take;
                    move(holding, take);
                    holding.setUsedUnit(dto.getUnits() == null ? holding.getUsedUnit() : dto.getUnits());
                    RebateItemEo record = new RebateItemEo();
                    record.setId(billCenterStore.nextId());
                    record.setAccountId(account.getId());
                    record.setRebateId(holding.getRebateId());
                    record.setSkuId(holding.getSkuId());
                    record.setBillNo(billNo);
                    record.setOrderNo(billNo);
                    record.setRebateCode(holding.getRebateCode());
                    record.setRebateName(holding.getRebateName());
                    record.setRebateType("返物");
                    record.setCustomerId(account.getCustomerId());
                    record.setCustomerName(account.getCustomerName());
                    record.setRebateTotalAmount(BigDecimal.valueOf(holding.getTotalAmount()));
                    record.setUsedAmount(BigDecimal.valueOf(take));
                    record.setRebateUseBefore(BigDecimal.valueOf(holding.getUsedAmount()));
                    record.setBusinessDate(dto.getBusinessDate() == null ? new Date() : dto.getBusinessDate());
                    billCenterStore.rebateItems.put(record.getId(), record);
                }
            }
        } else {
            given.forEach(r -> billCenterStore.rebateItems.remove(r.getId()));
        }
        return ResponseDto.success(null);
    }

    /** The holding the usage record took from. */
    private RebateItemDto holdingOf(RebateItemEo record) {
        return billCenterStore.rebateItemHoldings.values().stream().filter(h -> Objects.equals(record.getAccountId(), h.getAccountId())
                && Objects.equals(record.getRebateId(), h.getRebateId()) && Objects.equals(record.getSkuId(), h.getSkuId()))
                .findFirst().orElse(null);
    }

    /** The account's holdings of the sku, oldest first. */
    private List<RebateItemDto> holdings(Long accountId, Long skuId) {
        return billCenterStore.rebateItemHoldings.values().stream()
                .filter(h -> accountId.equals(h.getAccountId()) && Objects.equals(skuId, h.getSkuId())).collect(Collectors.toList());
    }

    /** Counts the quantity as used (a negative quantity gives it back). */
    private static void move(RebateItemDto holding, int quantity) {
        if (holding != null) {
            holding.setUsedAmount(holding.getUsedAmount() + quantity);
            holding.setLeftAmount(holding.getLeftAmount() - quantity);
        }
    }
}
