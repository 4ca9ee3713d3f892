package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.inventory.InventoryCheckAddReqDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckDetailReqDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckDetailRespDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckQueryDetailReqDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckQueryReqDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckRespDto;

/**
 * 盘点列表 服务接口
 */
public interface IInventoryCheckService {

    /**
     * 查询盘点管理list
     * @param dto
     * @return
     */
    InventoryCheckRespDto queryInventoryCheckList(InventoryCheckQueryReqDto dto);

    /**
     * 查询盘点管理记录详情
     * @param dto
     * @return
     */
    InventoryCheckDetailRespDto queryInventoryCheckDetail(InventoryCheckDetailReqDto dto);


    /**
     * 盘点管理新增
     * @param dto
     * @return
     */
    Long addInventoryCheck(InventoryCheckAddReqDto dto);

    /**
     * 库存盘点页面数据
     * @param reqDto
     * @return
     */
    InventoryCheckDetailRespDto queryInventoryCheckDetailList (InventoryCheckDetailReqDto reqDto);

    /**
     * 选择品种查询规格
     * @param reqDto
     * @return
     */
    InventoryCheckDetailRespDto queryInventoryCheckMenuDetail (InventoryCheckQueryDetailReqDto reqDto);
}
