package com.valderex.center.bill.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.bill.dto.request.BaseBillDto;
import com.valderex.center.bill.dto.request.ModifyAccountDto;
import com.valderex.center.bill.enums.RebateType;

import java.math.BigDecimal;

/**
 * Stand-in for the bill centre's account API.
 */
public interface IAccountApi {

    ResponseDto<Void> updateAccountInfo(ModifyAccountDto dto);

    /** A new account of the two sides with the fixed credit as its credit line; an existing one keeps its own. Answers its id. */
    ResponseDto<Long> createAccount(BaseBillDto baseBillDto, BigDecimal fixCredit);

    /** Changes the account's given sides, names and status. */
    ResponseDto<Void> updateAccountBaseInfo(Long accountId, BaseBillDto baseBillDto);

    /** Sets the customer org and tenant on the account and on its point movements. */
    ResponseDto<Void> updateWaterCustomInfo(Long accountId, Long customerOrgId, Long customerTenantId);

    /** Takes what the rebate policy of the kind gave the account back out of it. */
    ResponseDto<Void> deleteRebateInfo(Long accountId, Long rebateId, RebateType rebateType);

    /** Whether the rebate policy of the kind may be taken off the account: 1 while nothing of it is used, 0 otherwise. */
    ResponseDto<Integer> isDeleteRebateInfo(Long accountId, Long rebateId, RebateType rebateType);
}
