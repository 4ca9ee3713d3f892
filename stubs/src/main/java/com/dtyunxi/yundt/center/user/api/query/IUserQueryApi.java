/*
 * Declares the user lookups for users, their supplementary information, shops and delivery
 * addresses, each answer wrapped in a ResponseDto.
 */
package com.dtyunxi.yundt.center.user.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.dto.UserDto;
import com.dtyunxi.yundt.center.user.dto.query.UserShopPageDto;
import com.dtyunxi.yundt.center.user.dto.request.UserInfoReqDto;
import com.dtyunxi.yundt.center.user.dto.response.UserInfoRespDto;
import com.dtyunxi.yundt.center.user.eo.DeliveryAddressEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.dtyunxi.yundt.center.user.eo.UserShopEo;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Stand-in for the user centre's user query service.
 */
public interface IUserQueryApi {

    ResponseDto<UserEo> queryEoById(Long userId);

    ResponseDto<UserEo> queryDetail(UserEo example);

    ResponseDto<UserDto> loadUserDetailById(Long userId);

    ResponseDto<UserEo> loadUserInfo(UserInfoReqDto reqDto);

    ResponseDto<UserEo> queryByMobile(Long tenantId, String mobile);

    ResponseDto<List<UserEo>> selectByTenantId(Long tenantId);

    ResponseDto<UserInfoRespDto> selectNewestUserInfo(Long userInfoId, Long userId, Integer registType);

    ResponseDto<Boolean> checkUserAppRelation(Long userId, Long applicationId);

    ResponseDto<Boolean> checkPassWord(String userName, String password);

    ResponseDto<UserShopEo> loadUserShop(Long shopId);

    ResponseDto<PageInfo<UserShopEo>> queryPageUserShop(UserShopPageDto pageDto);

    ResponseDto<DeliveryAddressEo> loadDeliveryAddress(Long addressId);
}
