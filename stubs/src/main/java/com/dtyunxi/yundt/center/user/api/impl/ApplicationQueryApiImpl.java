package com.dtyunxi.yundt.center.user.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.api.query.IApplicationQueryApi;
import com.dtyunxi.yundt.center.user.eo.ApplicationEo;

/**
 * Stand-in for the user centre's application query service, answering from UserCenterStore.
 */
public class ApplicationQueryApiImpl implements IApplicationQueryApi {

    private final UserCenterStore store;

    public ApplicationQueryApiImpl(UserCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<ApplicationEo> queryEo(String code) {
        return ResponseDto.success(store.applications.values().stream().filter(a -> a.getCode().equals(code))
                .findFirst().map(UserCenterStore::copy).orElse(null));
    }
}
