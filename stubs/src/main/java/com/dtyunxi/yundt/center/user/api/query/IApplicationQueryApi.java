package com.dtyunxi.yundt.center.user.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.eo.ApplicationEo;

/**
 * Stand-in for the user centre's application query service.
 */
public interface IApplicationQueryApi {

    ResponseDto<ApplicationEo> queryEo(String code);
}
