/*
 * Declares record management for user shops: adding a record, updating it, paged querying and
 * loading one record's detail, each through its own request DTO.
 */
package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.userShop.UserShopAddReqDto;
import com.valderex.app.trade.dto.userShop.UserShopDetailReqDto;
import com.valderex.app.trade.dto.userShop.UserShopDetailRespDto;
import com.valderex.app.trade.dto.userShop.UserShopModifyReqDto;
import com.valderex.app.trade.dto.userShop.UserShopQueryReqDto;
import com.valderex.app.trade.dto.userShop.UserShopQueryRespDto;

/**
 * Every operation takes a dedicated DTO, and the add call returns a String rather than a numeric
 * id.
 */
public interface IUserShopService {

    /**
     * 保存记录
     * @param addReqDto
     * @return
     */
    String addUserShop(UserShopAddReqDto addReqDto);

    /**
     * 更新记录
     * @param modifyReqDto
     */
    void updateUserShop(UserShopModifyReqDto modifyReqDto);

    /**
     * 分页查询
     * @param userShopQueryReqDto
     * @return
     */
    UserShopQueryRespDto queryPageUserShop(UserShopQueryReqDto userShopQueryReqDto);

    /**
     * 加载记录
     * @param detailReqDto
     * @return
     */
    UserShopDetailRespDto loadUserShop(UserShopDetailReqDto detailReqDto);
}
