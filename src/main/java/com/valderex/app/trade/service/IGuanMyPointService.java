package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.bill.GuanMyPointQueryRespBaseDto;
import com.valderex.app.trade.dto.bill.GuanMyPointQueryRespDto;
import com.valderex.app.trade.dto.point.myPoint.GuanMyPointDetailRespDto;
import com.valderex.app.trade.dto.point.myPoint.MyPointItemReqDto;
import com.valderex.app.trade.dto.point.myPoint.PointDetailReqDto;
import com.valderex.app.trade.dto.point.myPoint.PointListReqDto;

/**
 * @Description：目标奖励服务接口
 */
public interface IGuanMyPointService {

    /**
     * 查询目标奖励列表list
     * @param dto
     * @return
     */
    GuanMyPointQueryRespDto queryGuanMyPointList(PointListReqDto dto);

    /**
     * 加载目标奖励明细数据
     * @param reqDto
     * @return
     */
    GuanMyPointDetailRespDto getMyPointItemList(MyPointItemReqDto reqDto);


    /**
     * 加载更多积分
     * @param reqDto
     * @return
     */
    @Deprecated
     GuanMyPointQueryRespBaseDto loadDetailPoint(PointDetailReqDto reqDto);

}
