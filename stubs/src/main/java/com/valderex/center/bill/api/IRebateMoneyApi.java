package com.valderex.center.bill.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.bill.dto.request.AddRebateMoneyDto;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.RebateMoneyConsumeDto;
import com.valderex.center.bill.enums.OrderOperate;

import java.util.List;

/**
 * Stand-in for the bill centre's money rebates.
 */
public interface IRebateMoneyApi {

    /** Adds each policy's money to the customer's account (opened when there is none). */
    ResponseDto<Void> addRebateMoney(List<AddRebateMoneyDto> addRebateMoneyDtos);

    /** Records (or gives back) what the order (billNo) used of the account's money rebates, as the operation says. */
    ResponseDto<Void> consumeRebateMoney(List<RebateMoneyConsumeDto> consumeDtos, OrderOperate orderOperate, String billNo,
                                         BaseAccountQueryDto baseAccountQueryDto);
}
