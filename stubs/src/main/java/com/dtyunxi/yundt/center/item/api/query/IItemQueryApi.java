package com.dtyunxi.yundt.center.item.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemInfoReqDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemInfoRespDto;

import java.util.List;

/**
 * Stand-in for the item centre's item reads.
 */
public interface IItemQueryApi {

    /** The items (SKUs) whose ids are in the request's comma-joined list. */
    ResponseDto<List<ItemInfoRespDto>> queryItemInfo(ItemInfoReqDto itemInfoReqDto);
}
