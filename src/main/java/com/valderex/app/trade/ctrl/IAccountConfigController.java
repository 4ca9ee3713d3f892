/*
 * Declares six endpoint methods, each returning a RestResponse and taking either a request DTO or
 * boxed ids, so callers always get the same response wrapper; the interface holds no state and
 * sets no call order.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.accountConfig.AccountConfigPageQueryDto;
import com.valderex.app.trade.dto.accountConfig.SaveAccountConfigDto;
import com.valderex.app.trade.dto.accountConfig.SaveDiscountConfigDto;

/**
 * 商户优惠接口
 */
public interface IAccountConfigController {

    RestResponse saveAccountConfig(SaveAccountConfigDto dto);

    RestResponse saveDiscountConfig(SaveDiscountConfigDto dto);

    RestResponse setDefaultAccountConfig(Long id);

    RestResponse deleteAccountConfig(Long id);

    RestResponse findByPage(AccountConfigPageQueryDto queryDto);

    RestResponse findDiscountConfig(Long businessOrgId, Long businessTenantId);
}
