package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.valderex.center.bill.api.IAccountApi;
import com.valderex.center.bill.dto.request.ModifyAccountDto;

import javax.annotation.Resource;

/**
 * Stand-in for the bill centre's account API over the stored accounts.
 */
public class AccountApiImpl implements IAccountApi {

    @Resource
    private BillCenterStore billCenterStore;

    @Override
    public ResponseDto<Void> updateAccountInfo(ModifyAccountDto dto) {
        if (dto.getId() == null || !billCenterStore.accounts.containsKey(dto.getId())) {
            throw new CommonBusinessRuntimeException("账户不存在");
        }
        return ResponseDto.success(null);
    }
}
