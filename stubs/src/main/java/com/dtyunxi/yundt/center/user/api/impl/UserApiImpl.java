package com.dtyunxi.yundt.center.user.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.api.IUserApi;
import com.dtyunxi.yundt.center.user.eo.DeliveryAddressEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.dtyunxi.yundt.center.user.eo.UserShopEo;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the user centre's user service: passwords of the seeded users, user shops and
 * delivery addresses, kept in UserCenterStore.
 */
public class UserApiImpl implements IUserApi {

    private final UserCenterStore store;

    public UserApiImpl(UserCenterStore store) {
        this.store = store;
    }

    private ResponseDto<Void> setPassword(Predicate<UserEo> filter, String password) {
        List<UserEo> found = store.users.values().stream().filter(filter).collect(Collectors.toList());
        if (found.isEmpty()) {
            return ResponseDto.failure("user not found");
        }
        found.forEach(u -> u.setPassword(password));
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> updatePasswordByPhone(Long tenantId, String phone, String password) {
        return setPassword(u -> phone != null && phone.equals(u.getPhone())
                && (tenantId == null || tenantId.equals(u.getTenantId())), password);
    }

    @Override
    public ResponseDto<Void> updatePasswordByUserName(String userName, String password, Long tenantId) {
        return setPassword(u -> userName != null && userName.equals(u.getUserName())
                && (tenantId == null || tenantId.equals(u.getTenantId())), password);
    }

    @Override
    public ResponseDto<Long> addUserShop(UserShopEo eo) {
        UserShopEo stored = UserCenterStore.copy(eo);
        stored.setId(store.nextId());
        store.shops.put(stored.getId(), stored);
        return ResponseDto.success(stored.getId());
    }

    @Override
    public ResponseDto<Void> updateUserShop(UserShopEo eo) {
        UserShopEo stored = eo.getId() == null ? null : store.shops.get(eo.getId());
        if (stored == null) {
            return ResponseDto.failure("shop not found");
        }
        UserCenterStore.copyNonNull(eo, stored);
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Long> addDeliveryAddress(DeliveryAddressEo eo) {
        DeliveryAddressEo stored = UserCenterStore.copy(eo);
        stored.setId(store.nextId());
        store.addresses.put(stored.getId(), stored);
        return ResponseDto.success(stored.getId());
    }

    @Override
    public ResponseDto<Void> updateDeliveryAddress(DeliveryAddressEo eo) {
        DeliveryAddressEo stored = eo.getId() == null ? null : store.addresses.get(eo.getId());
        if (stored == null) {
            return ResponseDto.failure("address not found");
        }
        UserCenterStore.copyNonNull(eo, stored);
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> deleteDeliveryAddress(Long addressId) {
        return addressId != null && store.addresses.remove(addressId) != null ? ResponseDto.success(null)
                : ResponseDto.failure("address not found");
    }
}
