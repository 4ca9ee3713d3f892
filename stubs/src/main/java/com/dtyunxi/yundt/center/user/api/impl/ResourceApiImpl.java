package com.dtyunxi.yundt.center.user.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.api.IResourceApi;
import com.dtyunxi.yundt.center.user.eo.UserCommResEo;

import java.util.List;

/**
 * Stand-in for the user centre's resource service: saves and deletes a user's common operations
 * in UserCenterStore.
 */
public class ResourceApiImpl implements IResourceApi {

    private final UserCenterStore store;

    public ResourceApiImpl(UserCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<Void> addUserCommRes(List<UserCommResEo> eos) {
        for (UserCommResEo eo : eos) {
            UserCommResEo stored = UserCenterStore.copy(eo);
            stored.setId(store.nextId());
            store.commRes.put(stored.getId(), stored);
        }
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> delUserCommRes(List<Long> ids) {
        ids.forEach(store.commRes::remove);
        return ResponseDto.success(null);
    }
}
