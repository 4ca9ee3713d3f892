package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.customer.api.query.ICustomerLevelQueryApi;
import com.valderex.center.customer.dto.CustomerLevelCheckCodeDto;
import com.valderex.center.customer.dto.CustomerLevelCheckNameDto;
import com.valderex.center.customer.dto.CustomerLevelQueryByOrgIdDto;
import com.valderex.center.customer.dto.CustomerLevelQueryDto;
import com.valderex.center.customer.eo.CustomerLevelEo;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the customer centre's customer level reads over the centre's in-memory store (copies). The
 * code and name checks answer the other levels of the same tenant and org that carry the code or
 * name.
 */
public class CustomerLevelQueryApiImpl implements ICustomerLevelQueryApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public ResponseDto<CustomerLevelEo> queryCustomerLevelDetailDto(Long id) {
        return ResponseDto.success(CustomerCenterStore.copy(CustomerCenterStore.get(customerCenterStore.levels, id)));
    }

    @Override
    public ResponseDto<PageInfo<CustomerLevelEo>> getCustomerLevelList(CustomerLevelQueryDto dto) {
        List<CustomerLevelEo> found = customerCenterStore.levels.values().stream()
                .filter(r -> CustomerCenterStore.eq(dto.getTenantId(), r.getTenantId())
                        && CustomerCenterStore.eq(dto.getOrgId(), r.getOrgId())
                        && CustomerCenterStore.eq(dto.getStatus(), r.getStatus())
                        && CustomerCenterStore.like(dto.getLevelCode(), r.getLevelCode())
                        && CustomerCenterStore.like(dto.getLevelName(), r.getLevelName()))
                .map(CustomerCenterStore::copy).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, dto.getPageNum(), dto.getPageSize()));
    }

    @Override
    public ResponseDto<List<CustomerLevelEo>> getCustomerLevelListByOrgId(CustomerLevelQueryByOrgIdDto dto) {
        return ResponseDto.success(customerCenterStore.levels.values().stream()
                .filter(r -> Objects.equals(dto.getOrgId(), r.getOrgId())).map(CustomerCenterStore::copy).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<List<CustomerLevelEo>> checkCustomerLevelCode(CustomerLevelCheckCodeDto dto) {
        return ResponseDto.success(customerCenterStore.levels.values().stream()
                .filter(r -> !Objects.equals(dto.getId(), r.getId())
                        && Objects.equals(dto.getTenantId(), r.getTenantId())
                        && Objects.equals(dto.getOrgId(), r.getOrgId())
                        && Objects.equals(dto.getLevelCode(), r.getLevelCode()))
                .map(CustomerCenterStore::copy).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<List<CustomerLevelEo>> checkCustomerLevelName(CustomerLevelCheckNameDto dto) {
        return ResponseDto.success(customerCenterStore.levels.values().stream()
                .filter(r -> !Objects.equals(dto.getId(), r.getId())
                        && Objects.equals(dto.getTenantId(), r.getTenantId())
                        && Objects.equals(dto.getOrgId(), r.getOrgId())
                        && Objects.equals(dto.getLevelName(), r.getLevelName()))
                .map(CustomerCenterStore::copy).collect(Collectors.toList()));
    }
}
