package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.bill.api.IAccountConfigApi;
import com.valderex.center.bill.eo.AccountConfigEo;
import com.valderex.center.bill.eo.DiscountConfigEo;

import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the bill centre's merchant config writes on the centre's in-memory store. An
 * account config without an id is added, one with an id replaces that config; a merchant (org and
 * tenant) has one discount config, which a save adds or replaces; the default account is the only
 * one of its merchant with isDefault 1. An unknown id fails.
 */
public class AccountConfigApiImpl implements IAccountConfigApi {

    @Resource
    private BillCenterStore billCenterStore;

    @Override
    public ResponseDto<Void> saveAccountConfig(AccountConfigEo eo) {
        AccountConfigEo record = new AccountConfigEo();
        BeanUtils.copyProperties(eo, record);
        if (record.getId() == null) {
            record.setId(billCenterStore.nextId());
        } else if (!billCenterStore.accountConfigs.containsKey(record.getId())) {
            return ResponseDto.failure("账户配置不存在");
        }
        if (record.getIsDefault() == null) {
            record.setIsDefault(0);
        }
        billCenterStore.accountConfigs.put(record.getId(), record);
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> saveDiscountConfig(DiscountConfigEo eo) {
        DiscountConfigEo record = billCenterStore.discountConfigs.values().stream()
                .filter(r -> Objects.equals(eo.getBusinessOrgId(), r.getBusinessOrgId())
                        && Objects.equals(eo.getBusinessTenantId(), r.getBusinessTenantId()))
                .findFirst().orElseGet(DiscountConfigEo::new);
        Long id = record.getId() == null ? billCenterStore.nextId() : record.getId();
        BeanUtils.copyProperties(eo, record);
        record.setId(id);
        billCenterStore.discountConfigs.put(id, record);
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> setDefaultAccountConfig(Long id) {
        AccountConfigEo record = BillCenterStore.get(billCenterStore.accountConfigs, id);
        if (record == null) {
            return ResponseDto.failure("账户配置不存在");
        }
        billCenterStore.accountConfigs.values().stream()
                .filter(r -> Objects.equals(record.getBusinessOrgId(), r.getBusinessOrgId())
                        && Objects.equals(record.getBusinessTenantId(), r.getBusinessTenantId()))
                .forEach(r -> r.setIsDefault(0));
        record.setIsDefault(1);
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> deleteAccountConfig(Long id) {
        if (id == null || billCenterStore.accountConfigs.remove(id) == null) {
            return ResponseDto.failure("账户配置不存在");
        }
        return ResponseDto.success(null);
    }
}
