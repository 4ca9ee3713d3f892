package com.dtyunxi.yundt.center.user.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.eo.DeliveryAddressEo;
import com.valderex.center.user.api.query.IYzUserQueryApi;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Stand-in for the user centre's own (valderex) user queries over the delivery addresses kept in
 * UserCenterStore.
 */
public class YzUserQueryApiImpl implements IYzUserQueryApi {

    private final UserCenterStore store;

    public YzUserQueryApiImpl(UserCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<List<DeliveryAddressEo>> getAddressEoByTenantId(Long tenantId) {
        return ResponseDto.success(store.addresses.values().stream()
                .filter(a -> tenantId != null && tenantId.equals(a.getTenantId()))
                .sorted(Comparator.comparing((DeliveryAddressEo a) -> Integer.valueOf(1).equals(a.getIsDefault()) ? 0 : 1)
                        .thenComparing(DeliveryAddressEo::getId))
                .map(UserCenterStore::copy).collect(Collectors.toList()));
    }

    @Override
    public synchronized ResponseDto<Void> updateDefaultAddressStatus(Long id) {
        DeliveryAddressEo address = id == null ? null : store.addresses.get(id);
        if (address == null) {
            return ResponseDto.failure("address not found");
        }
        store.addresses.values().stream()
                .filter(a -> Objects.equals(a.getUserId(), address.getUserId()) && Objects.equals(a.getTenantId(), address.getTenantId()))
                .forEach(a -> a.setIsDefault(a == address ? 1 : 0));
        return ResponseDto.success(null);
    }
}
