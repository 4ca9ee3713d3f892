package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.customer.api.query.IGuanLabelQueryApi;
import com.valderex.center.customer.dto.LabelDeleteDto;
import com.valderex.center.customer.dto.LabelQueryDto;
import com.valderex.center.customer.eo.GuanLabelEo;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the customer centre's label reads and deletion over the centre's in-memory store (copies).
 * The name-and-type lookup answers the tenant's label with exactly that name and type.
 */
public class GuanLabelQueryApiImpl implements IGuanLabelQueryApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public ResponseDto<PageInfo<GuanLabelEo>> queryLabelList(LabelQueryDto dto) {
        List<GuanLabelEo> found = customerCenterStore.labels.values().stream()
                .filter(r -> CustomerCenterStore.eq(dto.getTenantId(), r.getTenantId())
                        && CustomerCenterStore.eq(dto.getType(), r.getType())
                        && CustomerCenterStore.like(dto.getName(), r.getName()))
                .map(CustomerCenterStore::copy).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, dto.getPageNum(), dto.getPageSize()));
    }

    @Override
    public ResponseDto<Integer> deleteLabel(LabelDeleteDto dto) {
        return ResponseDto.success(dto.getId() != null && customerCenterStore.labels.remove(dto.getId()) != null ? 1 : 0);
    }

    @Override
    public ResponseDto<GuanLabelEo> queryLabelDetail(Long id) {
        return ResponseDto.success(CustomerCenterStore.copy(CustomerCenterStore.get(customerCenterStore.labels, id)));
    }

    @Override
    public ResponseDto<GuanLabelEo> queryLabelDetailByNameType(LabelQueryDto dto) {
        return ResponseDto.success(customerCenterStore.labels.values().stream()
                .filter(r -> Objects.equals(dto.getTenantId(), r.getTenantId())
                        && Objects.equals(dto.getName(), r.getName())
                        && Objects.equals(dto.getType(), r.getType()))
                .findFirst().map(CustomerCenterStore::copy).orElse(null));
    }
}
