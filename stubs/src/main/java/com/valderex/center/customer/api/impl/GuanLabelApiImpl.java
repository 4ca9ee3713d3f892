package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.api.IGuanLabelApi;
import com.valderex.center.customer.eo.GuanLabelEo;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the customer centre's label writes on the centre's in-memory store; each answers
 * the number of labels written (an update of an unknown label writes none).
 */
public class GuanLabelApiImpl implements IGuanLabelApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public ResponseDto<Integer> saveLabel(GuanLabelEo eo) {
        GuanLabelEo record = new GuanLabelEo();
        BeanUtils.copyProperties(eo, record);
        record.setId(customerCenterStore.nextId());
        record.setCreateTime(new Date());
        record.setUpdateTime(record.getCreateTime());
        customerCenterStore.labels.put(record.getId(), record);
        return ResponseDto.success(1);
    }

    @Override
    public ResponseDto<Integer> updateLabel(GuanLabelEo eo) {
        GuanLabelEo record = CustomerCenterStore.get(customerCenterStore.labels, eo.getId());
        if (record == null) {
            return ResponseDto.success(0);
        }
        CustomerCenterStore.update(eo, record);
        record.setUpdateTime(new Date());
        return ResponseDto.success(1);
    }
}
