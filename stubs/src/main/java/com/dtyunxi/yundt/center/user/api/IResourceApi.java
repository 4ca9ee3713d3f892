package com.dtyunxi.yundt.center.user.api;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.eo.UserCommResEo;

import java.util.List;

/**
 * Stand-in for the user centre's resource service (a user's common operations).
 */
public interface IResourceApi {

    ResponseDto<Void> addUserCommRes(List<UserCommResEo> eos);

    ResponseDto<Void> delUserCommRes(List<Long> ids);
}
