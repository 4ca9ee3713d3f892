package com.dtyunxi.yundt.center.user.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.api.query.IResourceQueryApi;
import com.dtyunxi.yundt.center.user.eo.ResourceEo;
import com.dtyunxi.yundt.center.user.eo.UserCommResEo;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the user centre's resource query service: a user has the resources of the
 * applications the user may use.
 */
public class ResourceQueryApiImpl implements IResourceQueryApi {

    private final UserCenterStore store;

    public ResourceQueryApiImpl(UserCenterStore store) {
        this.store = store;
    }

    /** Whether the resource lies below the given parent (at any depth). */
    private boolean below(ResourceEo eo, Long parentId) {
        for (ResourceEo r = eo; r != null && r.getParentId() != null; r = store.resources.get(r.getParentId())) {
            if (parentId.equals(r.getParentId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ResponseDto<List<ResourceEo>> queryListByUserId(Long userId, Long parentId) {
        return ResponseDto.success(store.resources.values().stream()
                .filter(r -> store.userApps.stream().anyMatch(a -> a.getUserId().equals(userId)
                        && a.getApplicationId().equals(r.getApplicationId())))
                .filter(r -> parentId == null || below(r, parentId))
                .sorted(Comparator.comparing(ResourceEo::getId)).map(UserCenterStore::copy).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<List<UserCommResEo>> selectCommResByUserId(Long userId) {
        return ResponseDto.success(store.commRes.values().stream().filter(c -> c.getUserId().equals(userId))
                .sorted(Comparator.comparing(UserCommResEo::getId)).map(UserCenterStore::copy).collect(Collectors.toList()));
    }
}
