package com.valderex.center.user.api.query;

import com.dtyunxi.dto.ResponseDto;

/**
 * Stand-in for the user centre's own (valderex) org queries.
 */
public interface IYzOrgQueryApi {

    /** The full name of the tenant's main org (its org without a parent); no data when there is none. */
    ResponseDto<String> queryOrgMainName(Long tenantId);
}
