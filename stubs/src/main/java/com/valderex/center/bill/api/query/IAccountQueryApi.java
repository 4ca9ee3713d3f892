package com.valderex.center.bill.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.dto.request.AccountQueryPageDto;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.eo.AccountEo;

/**
 * Stand-in for the bill centre's account reads.
 */
public interface IAccountQueryApi {

    /** The account matching every given side of the query; no data when there is none. */
    ResponseDto<AccountEo> findAccountByCustomerAndBusiness(BaseAccountQueryDto baseAccountQueryDto);

    /** The account; no data when there is none. */
    ResponseDto<AccountEo> getAccountDetail(Long id);

    ResponseDto<PageInfo<AccountEo>> queryAccountEoByPage(AccountQueryPageDto accountQueryPageDto);
}
