package com.valderex.center.bill.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.dto.request.AccountConfigQueryDto;
import com.valderex.center.bill.eo.AccountConfigEo;
import com.valderex.center.bill.eo.DiscountConfigEo;

/**
 * Stand-in for the bill centre's merchant account and discount config reads.
 */
public interface IAccountConfigQueryApi {

    ResponseDto<DiscountConfigEo> findDiscountConfig(Long businessOrgId, Long businessTenantId);

    ResponseDto<PageInfo<AccountConfigEo>> findByPage(AccountConfigQueryDto dto);
}
