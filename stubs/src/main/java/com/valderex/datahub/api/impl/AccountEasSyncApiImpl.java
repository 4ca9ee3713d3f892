package com.valderex.datahub.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.datahub.api.IAccountEasSyncApi;
import com.valderex.datahub.dto.eas.CreditAjustDto;
import com.valderex.datahub.dto.eas.CreditInfoDto;
import com.valderex.datahub.dto.eas.ReceivingBillDto;
import com.valderex.datahub.dto.eas.ReceivingBillEntryDto;
import com.valderex.dto.BasePageResDto;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the ERP sync's account service over DatahubStore. For a company and customer (ERP
 * ids): the credit limit is the sum of the credit adjustments valid today; the money balance is the
 * seed balance plus the amounts of the receive bills sent for them; the usable amount is balance
 * plus credit limit minus what orders hold. Unknown pairs answer null data. Receive bills are kept.
 */
public class AccountEasSyncApiImpl implements IAccountEasSyncApi {

    private final DatahubStore store;

    public AccountEasSyncApiImpl(DatahubStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<CreditInfoDto> getCreditInfo(String companyId, String customerId) {
        CreditInfoDto seed = seedInfo(companyId, customerId);
        List<CreditAjustDto> adjusts = adjusts(companyId, customerId);
        List<ReceivingBillDto> bills = bills(companyId, customerId);
        if (seed == null && adjusts.isEmpty() && bills.isEmpty()) {
            return ResponseDto.success(null);
        }
        Date now = new Date();
        CreditInfoDto info = new CreditInfoDto();
        info.setFcompanyid(companyId);
        info.setFcustomerid(customerId);
        info.setCreditLimit(adjusts.stream()
                .filter(a -> (a.getFstartdate() == null || !now.before(a.getFstartdate())) && (a.getFenddate() == null || !now.after(a.getFenddate())))
                .map(a -> a.getFgrantmoney() == null ? BigDecimal.ZERO : a.getFgrantmoney())
                .reduce(BigDecimal.ZERO, BigDecimal::add));
        info.setRecBalance(balance(seed, bills));
        info.setOrderIsUsed(seed == null || seed.getOrderIsUsed() == null ? BigDecimal.ZERO : seed.getOrderIsUsed());
        info.setUseAmount(info.getRecBalance().add(info.getCreditLimit()).subtract(info.getOrderIsUsed()));
        return ResponseDto.success(info);
    }

    @Override
    public ResponseDto<BasePageResDto<CreditAjustDto>> getCreditAjustInfo(Integer pageNum, Integer pageSize, String companyId, String customerId) {
        PageInfo<CreditAjustDto> page = PageData.of(adjusts(companyId, customerId).stream()
                .sorted(Comparator.comparing(CreditAjustDto::getFstartdate, Comparator.nullsLast(Comparator.reverseOrder())))
                .map(a -> {
                    CreditAjustDto copy = new CreditAjustDto();
                    BeanUtils.copyProperties(a, copy);
                    return copy;
                }).collect(Collectors.toList()), pageNum, pageSize);
        BasePageResDto<CreditAjustDto> result = new BasePageResDto<>();
        result.setPageNum(page.getPageNum());
        result.setPageSize(page.getPageSize());
        result.setPages(page.getPages());
        result.setTotal(page.getTotal());
        result.setList(page.getList());
        return ResponseDto.success(result);
    }

    @Override
    public ResponseDto<BigDecimal> getRecBalance(String companyId, String customerId) {
        CreditInfoDto seed = seedInfo(companyId, customerId);
        List<ReceivingBillDto> bills = bills(companyId, customerId);
        return ResponseDto.success(seed == null && bills.isEmpty() ? null : balance(seed, bills));
    }

    @Override
    public void setReceiveBillInfo(Integer type, ReceivingBillDto receivingBillDto) {
        store.receiveBills.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(receivingBillDto);
    }

    private CreditInfoDto seedInfo(String companyId, String customerId) {
        return store.creditInfos.stream()
                .filter(c -> Objects.equals(companyId, c.getFcompanyid()) && Objects.equals(customerId, c.getFcustomerid()))
                .findFirst().orElse(null);
    }

    private List<CreditAjustDto> adjusts(String companyId, String customerId) {
        return store.creditAdjusts.stream()
                .filter(a -> Objects.equals(companyId, a.getFcompanyid()) && Objects.equals(customerId, a.getFcustomerid()))
                .collect(Collectors.toList());
    }

    private List<ReceivingBillDto> bills(String companyId, String customerId) {
        return store.receiveBills.values().stream().flatMap(List::stream)
                .filter(b -> Objects.equals(companyId, b.getFcompanyid()) && Objects.equals(customerId, b.getFpayerid()))
                .collect(Collectors.toList());
    }

    private BigDecimal balance(CreditInfoDto seed, List<ReceivingBillDto> bills) {
        BigDecimal balance = seed == null || seed.getRecBalance() == null ? BigDecimal.ZERO : seed.getRecBalance();
        for (ReceivingBillDto bill : bills) {
            if (bill.getReceivingBillEntryDtoList() != null) {
                for (ReceivingBillEntryDto entry : bill.getReceivingBillEntryDtoList()) {
                    if (entry.getFamount() != null) {
                        balance = balance.add(BigDecimal.valueOf(entry.getFamount()));
                    }
                }
            }
        }
        return balance;
    }
}
