package com.valderex.center.bill.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.bill.eo.AccountConfigEo;
import com.valderex.center.bill.eo.DiscountConfigEo;

/**
 * Stand-in for the bill centre's merchant account and discount config writes.
 */
public interface IAccountConfigApi {

    ResponseDto<Void> saveAccountConfig(AccountConfigEo eo);

    ResponseDto<Void> saveDiscountConfig(DiscountConfigEo eo);

    ResponseDto<Void> setDefaultAccountConfig(Long id);

    ResponseDto<Void> deleteAccountConfig(Long id);
}
