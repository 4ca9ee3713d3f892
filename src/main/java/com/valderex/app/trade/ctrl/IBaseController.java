/*
 * Declares eight endpoint methods returning RestResponse; six take a request DTO and two take no
 * arguments at all.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.common.AuthReverseReqDto;
import com.valderex.app.trade.dto.common.UserComOperationReqDto;
import com.valderex.app.trade.dto.common.UserPasswordForgetReqDto;
import com.valderex.app.trade.dto.common.UserPasswordUpdateReqDto;
import com.valderex.app.trade.dto.common.UserResourceReqDto;
import com.valderex.app.trade.dto.common.UserValidCodeSendReqDto;

/**
 * The common endpoints: auth token, user resources, validate codes, passwords and common operations.
 */
public interface IBaseController {

    RestResponse authReverse(AuthReverseReqDto auth);

    RestResponse getUserResourceTree(UserResourceReqDto userResourceReqDto);

    /**
     * The parameter is named phone but is typed as UserValidCodeSendReqDto, so callers pass the
     * whole DTO rather than a bare string.
     */
    RestResponse sendValidateCode(UserValidCodeSendReqDto phone);

    RestResponse forgetPassword(UserPasswordForgetReqDto pwdForgetDto);

    RestResponse updatePassword(UserPasswordUpdateReqDto pwdUpdateDto);

    /**
     * Takes no parameter, unlike saveUserCommonOperation, so the caller does not name whose
     * operations are read.
     */
    RestResponse getUserAllCommonOperation();

    RestResponse saveUserCommonOperation(UserComOperationReqDto comOperationReqDto);

    RestResponse queryUserComOperation();
}
