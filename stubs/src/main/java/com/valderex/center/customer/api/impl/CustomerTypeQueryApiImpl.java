package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.customer.api.query.ICustomerTypeQueryApi;
import com.valderex.center.customer.dto.CustomerTypeCheckCodeDto;
import com.valderex.center.customer.dto.CustomerTypeCheckNameDto;
import com.valderex.center.customer.dto.CustomerTypeQueryByOrgIdDto;
import com.valderex.center.customer.dto.CustomerTypeQueryDto;
import com.valderex.center.customer.eo.CustomerTypeEo;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the customer centre's customer type reads over the centre's in-memory store (copies). The
 * code and name checks answer the other types of the same tenant and org that carry the code or
 * name.
 */
public class CustomerTypeQueryApiImpl implements ICustomerTypeQueryApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public ResponseDto<CustomerTypeEo> queryCustomerTypeDetailDto(Long id) {
        return ResponseDto.success(CustomerCenterStore.copy(CustomerCenterStore.get(customerCenterStore.types, id)));
    }

    @Override
    public ResponseDto<PageInfo<CustomerTypeEo>> getCustomerTypeList(CustomerTypeQueryDto dto) {
        List<CustomerTypeEo> found = customerCenterStore.types.values().stream()
                .filter(r -> CustomerCenterStore.eq(dto.getTenantId(), r.getTenantId())
                        && CustomerCenterStore.eq(dto.getOrgId(), r.getOrgId())
                        && CustomerCenterStore.eq(dto.getStatus(), r.getStatus())
                        && CustomerCenterStore.like(dto.getTypeCode(), r.getTypeCode())
                        && CustomerCenterStore.like(dto.getTypeName(), r.getTypeName()))
                .map(CustomerCenterStore::copy).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, dto.getPageNum(), dto.getPageSize()));
    }

    @Override
    public ResponseDto<List<CustomerTypeEo>> getCustomerTypeListByOrgId(CustomerTypeQueryByOrgIdDto dto) {
        return ResponseDto.success(customerCenterStore.types.values().stream()
                .filter(r -> Objects.equals(dto.getOrgId(), r.getOrgId())).map(CustomerCenterStore::copy).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<List<CustomerTypeEo>> checkCustomerTypeCode(CustomerTypeCheckCodeDto dto) {
        return ResponseDto.success(customerCenterStore.types.values().stream()
                .filter(r -> !Objects.equals(dto.getId(), r.getId())
                        && Objects.equals(dto.getTenantId(), r.getTenantId())
                        && Objects.equals(dto.getOrgId(), r.getOrgId())
                        && Objects.equals(dto.getTypeCode(), r.getTypeCode()))
                .map(CustomerCenterStore::copy).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<List<CustomerTypeEo>> checkCustomerTypeName(CustomerTypeCheckNameDto dto) {
        return ResponseDto.success(customerCenterStore.types.values().stream()
                .filter(r -> !Objects.equals(dto.getId(), r.getId())
                        && Objects.equals(dto.getTenantId(), r.getTenantId())
                        && Objects.equals(dto.getOrgId(), r.getOrgId())
                        && Objects.equals(dto.getTypeName(), r.getTypeName()))
                .map(CustomerCenterStore::copy).collect(Collectors.toList()));
    }
}
