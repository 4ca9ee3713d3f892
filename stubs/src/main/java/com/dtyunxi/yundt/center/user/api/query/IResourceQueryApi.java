package com.dtyunxi.yundt.center.user.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.eo.ResourceEo;
import com.dtyunxi.yundt.center.user.eo.UserCommResEo;

import java.util.List;

/**
 * Stand-in for the user centre's resource query service.
 */
public interface IResourceQueryApi {

    ResponseDto<List<ResourceEo>> queryListByUserId(Long userId, Long parentId);

    ResponseDto<List<UserCommResEo>> selectCommResByUserId(Long userId);
}
