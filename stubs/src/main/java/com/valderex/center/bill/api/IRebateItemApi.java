package com.valderex.center.bill.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.bill.dto.request.AddRebateItemDto;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.RebateItemConsumeDto;
import com.valderex.center.bill.enums.OrderOperate;

import java.util.List;

/**
 * Stand-in for the bill centre's goods rebates.
 */
public interface IRebateItemApi {

    /** Adds the policy's goods to the customer's account (opened when there is none). */
    ResponseDto<Void> addRebateItem(AddRebateItemDto addRebateItemDto);

    /** Records (or gives back) what the order (billNo) used of the account's rebated goods, as the operation says. */
    ResponseDto<Void> consumeRebateItem(List<RebateItemConsumeDto> consumeDtos, OrderOperate orderOperate, String billNo,
                                        BaseAccountQueryDto baseAccountQueryDto);
}
