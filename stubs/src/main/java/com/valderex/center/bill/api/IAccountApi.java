package com.valderex.center.bill.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.bill.dto.request.ModifyAccountDto;

/**
 * Stand-in for the bill centre's account API.
 */
public interface IAccountApi {

    ResponseDto<Void> updateAccountInfo(ModifyAccountDto dto);
}
