/*
 * Declares five endpoint methods returning RestResponse, each taking a different label DTO type,
 * so no request shape is shared between them.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.label.LabelAddReqDto;
import com.valderex.app.trade.dto.label.LabelDeleteReqDto;
import com.valderex.app.trade.dto.label.LabelQueryDetailReqDto;
import com.valderex.app.trade.dto.label.LabelQueryReqDto;
import com.valderex.app.trade.dto.label.LabelUpdateReqDto;

/**
 * 经营管家-标签管理接口
 */
public interface IGuanLabelController {

    RestResponse saveLabel(LabelAddReqDto labelAddReqDto);

    RestResponse updateLabel(LabelUpdateReqDto labelUpdateReqDto);

    RestResponse queryLabelList(LabelQueryReqDto labelQueryReqDto);

    /**
     * Deletion takes LabelDeleteReqDto rather than the detail DTO, so its fields are independent
     * of those of queryLabelDetail.
     */
    RestResponse deleteLabel(LabelDeleteReqDto labelDeleteReqDto);

    RestResponse queryLabelDetail(LabelQueryDetailReqDto labelQueryDetailReqDto);
}
