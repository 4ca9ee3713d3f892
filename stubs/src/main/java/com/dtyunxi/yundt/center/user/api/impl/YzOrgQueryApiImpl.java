package com.dtyunxi.yundt.center.user.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.valderex.center.user.api.query.IYzOrgQueryApi;

import java.util.Comparator;

/**
 * Stand-in for the user centre's own (valderex) org queries over the orgs kept in UserCenterStore.
 */
public class YzOrgQueryApiImpl implements IYzOrgQueryApi {

    private final UserCenterStore store;

    public YzOrgQueryApiImpl(UserCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<String> queryOrgMainName(Long tenantId) {
        return ResponseDto.success(store.orgs.values().stream()
                .filter(o -> tenantId != null && tenantId.equals(o.getTenantId()) && o.getParentId() == null)
                .min(Comparator.comparing(OrgEo::getId)).map(OrgEo::getFullName).orElse(null));
    }
}
