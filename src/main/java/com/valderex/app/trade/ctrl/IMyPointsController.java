/*
 * Declares three endpoint methods returning RestResponse, each taking a distinct DTO type from the
 * myPoint package.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.point.myPoint.MyPointItemReqDto;
import com.valderex.app.trade.dto.point.myPoint.PointDetailReqDto;
import com.valderex.app.trade.dto.point.myPoint.PointListReqDto;

/**
 * 经营管家---我的积分接口
 */
public interface IMyPointsController {

    RestResponse getPageList(PointListReqDto pointListReqDto);

    RestResponse loadDetailPoint(PointDetailReqDto pointDetailReqDto);

    RestResponse getMyPointItemList(MyPointItemReqDto myPointItemReqDto);
}
