package com.dtyunxi.yundt.center.user.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.UserDto;
import com.dtyunxi.yundt.center.user.dto.query.UserShopPageDto;
import com.dtyunxi.yundt.center.user.dto.request.UserInfoReqDto;
import com.dtyunxi.yundt.center.user.dto.response.UserInfoRespDto;
import com.dtyunxi.yundt.center.user.eo.DeliveryAddressEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.dtyunxi.yundt.center.user.eo.UserInfoEo;
import com.dtyunxi.yundt.center.user.eo.UserShopEo;
import com.github.pagehelper.PageInfo;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the user centre's user query service, answering from UserCenterStore.
 */
public class UserQueryApiImpl implements IUserQueryApi {

    private final UserCenterStore store;

    public UserQueryApiImpl(UserCenterStore store) {
        this.store = store;
    }

    private static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private List<UserEo> users(java.util.function.Predicate<UserEo> filter) {
        return store.users.values().stream().filter(filter).sorted(Comparator.comparing(UserEo::getId))
                .map(UserCenterStore::copy).collect(Collectors.toList());
    }

    /** The newest (highest id) user information matching the given fields, null ones ignored. */
    private Optional<UserInfoEo> newestInfo(Long userInfoId, Long userId, Integer registType, String socialCreditCode) {
        return store.userInfos.values().stream()
                .filter(i -> userInfoId == null || userInfoId.equals(i.getId()))
                .filter(i -> userId == null || userId.equals(i.getUserId()))
                .filter(i -> registType == null || registType.equals(i.getRegistType()))
                .filter(i -> socialCreditCode == null || socialCreditCode.equals(i.getSocialCreditCode()))
                .max(Comparator.comparing(UserInfoEo::getId));
    }

    @Override
    public ResponseDto<UserEo> queryEoById(Long userId) {
        return ResponseDto.success(UserCenterStore.copy(userId == null ? null : store.users.get(userId)));
    }

    @Override
    public ResponseDto<UserEo> queryDetail(UserEo example) {
        return ResponseDto.success(first(users(u -> UserCenterStore.matches(example, u))));
    }

    @Override
    public ResponseDto<UserDto> loadUserDetailById(Long userId) {
        UserEo user = userId == null ? null : store.users.get(userId);
        if (user == null) {
            return ResponseDto.success(null);
        }
        UserDto dto = new UserDto();
        BeanUtils.copyProperties(user, dto);
        dto.setOrgList(store.userOrgs.stream().filter(r -> userId.equals(r.getUserId()))
                .map(r -> UserCenterStore.copy(store.orgs.get(r.getOrgId()))).filter(Objects::nonNull)
                .collect(Collectors.toList()));
        dto.setUserInfoEo(user.getUserInfoId() == null ? null : UserCenterStore.copy(store.userInfos.get(user.getUserInfoId())));
        return ResponseDto.success(dto);
    }

    @Override
    public ResponseDto<UserEo> loadUserInfo(UserInfoReqDto reqDto) {
        Optional<UserInfoEo> info = newestInfo(null, null, reqDto.getRegistType(), reqDto.getSocialCreditCode());
        return ResponseDto.success(info.map(i -> first(users(u -> u.getId().equals(i.getUserId())))).orElse(null));
    }

    @Override
    public ResponseDto<UserEo> queryByMobile(Long tenantId, String mobile) {
        return ResponseDto.success(first(users(u -> mobile != null && mobile.equals(u.getPhone())
                && (tenantId == null || tenantId.equals(u.getTenantId())))));
    }

    @Override
    public ResponseDto<List<UserEo>> selectByTenantId(Long tenantId) {
        return ResponseDto.success(users(u -> tenantId != null && tenantId.equals(u.getTenantId())));
    }

    @Override
    public ResponseDto<UserInfoRespDto> selectNewestUserInfo(Long userInfoId, Long userId, Integer registType) {
        return ResponseDto.success(newestInfo(userInfoId, userId, registType, null).map(i -> {
            UserInfoRespDto dto = new UserInfoRespDto();
            BeanUtils.copyProperties(i, dto);
            return dto;
        }).orElse(null));
    }

    @Override
    public ResponseDto<Boolean> checkUserAppRelation(Long userId, Long applicationId) {
        return ResponseDto.success(store.userApps.stream()
                .anyMatch(r -> r.getUserId().equals(userId) && r.getApplicationId().equals(applicationId)));
    }

    @Override
    public ResponseDto<Boolean> checkPassWord(String userName, String password) {
        return ResponseDto.success(store.users.values().stream()
                .anyMatch(u -> u.getUserName().equals(userName) && u.getPassword().equals(password)));
    }

    @Override
    public ResponseDto<UserShopEo> loadUserShop(Long shopId) {
        return ResponseDto.success(UserCenterStore.copy(shopId == null ? null : store.shops.get(shopId)));
    }

    @Override
    public ResponseDto<PageInfo<UserShopEo>> queryPageUserShop(UserShopPageDto pageDto) {
        List<UserShopEo> found = store.shops.values().stream()
                .filter(s -> pageDto.getTenantId() == null || pageDto.getTenantId().equals(s.getTenantId()))
                .filter(s -> pageDto.getUserId() == null || pageDto.getUserId().equals(s.getUserId()))
                .filter(s -> pageDto.getName() == null || (s.getName() != null && s.getName().contains(pageDto.getName())))
                .sorted(Comparator.comparing(UserShopEo::getId)).map(UserCenterStore::copy).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, pageDto.getPageNum(), pageDto.getPageSize()));
    }

    @Override
    public ResponseDto<DeliveryAddressEo> loadDeliveryAddress(Long addressId) {
        return ResponseDto.success(UserCenterStore.copy(addressId == null ? null : store.addresses.get(addressId)));
    }
}
