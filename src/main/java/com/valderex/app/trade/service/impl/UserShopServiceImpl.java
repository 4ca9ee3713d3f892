/*
 * Adapts trade-layer user shop requests to the user center's command and query APIs. Each method
 * copies same-named properties from the incoming DTO into a center object with
 * BeanUtils.copyProperties, makes one remote call and maps the response back. Adding returns the
 * new shop id as text, and updating turns a non-SUCCESS result into an IllegalStateException. The
 * two read paths go through resolveDetailResult and resolveResult, which return an empty response
 * object instead of failing when the result is not SUCCESS or carries no data. Only properties
 * whose names and compatible types match on both sides are copied, so a renamed DTO field is
 * silently left out.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.api.IUserApi;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.query.UserShopPageDto;
import com.dtyunxi.yundt.center.user.eo.UserShopEo;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.userShop.UserShopAddReqDto;
import com.valderex.app.trade.dto.userShop.UserShopDetailReqDto;
import com.valderex.app.trade.dto.userShop.UserShopDetailRespDto;
import com.valderex.app.trade.dto.userShop.UserShopModifyReqDto;
import com.valderex.app.trade.dto.userShop.UserShopQueryReqDto;
import com.valderex.app.trade.dto.userShop.UserShopQueryRespDto;
import com.valderex.app.trade.service.IUserShopService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserShopServiceImpl implements IUserShopService {

    @Autowired
    private IUserApi userApi;

    @Autowired
    private IUserQueryApi userQueryApi;

    @Override
    public String addUserShop(UserShopAddReqDto dto) {
        UserShopEo eo = new UserShopEo();
        BeanUtils.copyProperties(dto, eo);
        ResponseDto<Long> longResponseDto = userApi.addUserShop(eo);
        // The id produced by the center is turned into its decimal string; the response result is
        // not inspected here.
        return longResponseDto.getData().toString();
    }

    @Override
    public void updateUserShop(UserShopModifyReqDto dto) {
        UserShopEo eo = new UserShopEo();
        BeanUtils.copyProperties(dto, eo);
        // A response whose result is not SUCCESS is reported to the caller as an exception.
        ResponseDto<?> updateResponseDto = userApi.updateUserShop(eo);
        if (null == updateResponseDto || !"SUCCESS".equals(updateResponseDto.getResult())) {
            throw new IllegalStateException("user shop update failed: "
                    + (null == updateResponseDto ? null : updateResponseDto.getResult()));
        }
    }

    @Override
    public UserShopQueryRespDto queryPageUserShop(UserShopQueryReqDto dto) {
        UserShopPageDto centerDto = new UserShopPageDto();
        BeanUtils.copyProperties(dto, centerDto);
        ResponseDto<PageInfo<UserShopEo>> pageInfoResponseDto = userQueryApi.queryPageUserShop(centerDto);
        return resolveResult(pageInfoResponseDto);
    }

    @Override
    public UserShopDetailRespDto loadUserShop(UserShopDetailReqDto dto) {
        // Only the id of the request DTO is sent; its other properties play no part in the lookup.
        ResponseDto<UserShopEo> userShopEoResponseDto = userQueryApi.loadUserShop(dto.getId());
        return resolveDetailResult(userShopEoResponseDto);
    }

    private UserShopDetailRespDto resolveDetailResult(ResponseDto<UserShopEo> responseDto) {
        UserShopDetailRespDto dto = new UserShopDetailRespDto();
        // Any other result, or a null payload, yields a detail DTO with every field at its
        // default.
        if ("SUCCESS".equals(responseDto.getResult()) && null != responseDto.getData()) {
            UserShopEo eo = responseDto.getData();
            BeanUtils.copyProperties(eo, dto);
        }
        return dto;
    }

    private UserShopQueryRespDto resolveResult(ResponseDto<PageInfo<UserShopEo>> responseDto) {
        UserShopQueryRespDto userShopQueryRespDto = new UserShopQueryRespDto();
        List<UserShopDetailRespDto> list = new ArrayList<>();
        if ("SUCCESS".equals(responseDto.getResult()) && null != responseDto.getData()) {
            // Paging counters are set explicitly and then copied again by copyProperties below,
            // which also fills any other same-named properties of the page.
            userShopQueryRespDto.setPageNum(responseDto.getData().getPageNum());
            userShopQueryRespDto.setPages(responseDto.getData().getPages());
            userShopQueryRespDto.setPageSize(responseDto.getData().getPageSize());
            userShopQueryRespDto.setTotal(responseDto.getData().getTotal());
            BeanUtils.copyProperties(responseDto.getData(), userShopQueryRespDto);
            List<UserShopEo> eos = responseDto.getData().getList();
            if (CollectionUtils.isNotEmpty(eos)) {
                for (UserShopEo eo : eos) {
                    UserShopDetailRespDto dto = new UserShopDetailRespDto();
                    BeanUtils.copyProperties(eo, dto);
                    list.add(dto);
                }
            }
            // The converted list replaces whatever copyProperties put in. An empty page gives an
            // empty list, while a failed call leaves the list unset.
            userShopQueryRespDto.setList(list);
        }
        return userShopQueryRespDto;
    }
}
