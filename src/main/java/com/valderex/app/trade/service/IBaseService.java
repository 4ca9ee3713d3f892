/*
 * User-account operations: the user's resource tree, checks on mobile number and password,
 * password changes by phone or by request, and user lookup by a phone string and tenant id. It
 * also covers the user's common-operation shortcuts.
 */
package com.valderex.app.trade.service;

import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.valderex.app.trade.dto.common.UserComOperationDto;
import com.valderex.app.trade.dto.common.UserComOperationReqDto;
import com.valderex.app.trade.dto.common.UserPasswordUpdateReqDto;
import com.valderex.app.trade.dto.common.UserResourceReqDto;
import com.valderex.app.trade.dto.common.UserResourceTreeResp;

import java.util.List;

public interface IBaseService {
    List<UserResourceTreeResp> queryUserResourceTree(UserResourceReqDto reqDto);

    boolean checkMobileExist(String mobile);

    /**
     * The return type is java.lang.Void, so the only value a caller can get back is null.
     */
    Void updatePasswordByPhone(String phone, String newPassword);

    boolean checkUserPwd(String password, String newPassword);

    Void updatePassword(UserPasswordUpdateReqDto reqDto);

    UserEo selectUserBySocialCode(String phone, Integer tenantId);

    List<UserResourceTreeResp> queryUserComOperationResourceTree();

    void addUserComOperation(UserComOperationReqDto reqDto);

    List<UserComOperationDto> getUserSelectOperation();
}
