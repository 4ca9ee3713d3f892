package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.stockIn.DiscardStockInReqDto;
import com.valderex.app.trade.dto.stockIn.StockInBillPrintRespDto;
import com.valderex.app.trade.dto.stockIn.StockInDetailRespDto;
import com.valderex.app.trade.dto.stockIn.StockInIdReqDto;
import com.valderex.app.trade.dto.stockIn.StockInListReqDto;
import com.valderex.app.trade.dto.stockIn.StockInListRespDto;
import com.valderex.app.trade.dto.stockIn.StockInReqDto;
import com.valderex.app.trade.dto.stockIn.StockInUpdateReqDto;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * 描述: 入库单服务.
 */
public interface IStockInService {
    /**
     *获取入库单列表.
     * @param stockInListReqDto stockInListReqDto
     * @return  StockInListRespDto
     */
    StockInListRespDto getPageList(StockInListReqDto stockInListReqDto);

    /**
     * 提交新增入库单.
     * @param stockInAddReqDto stockInReqDto
     * @return 新增入库单id
     */
    Long addStockIn(StockInReqDto stockInAddReqDto);

    /**
     * 修改入库单.
     * @param stockInUpdateReqDto stockInUpdateReqDto
     */
    void updateStockIn(StockInUpdateReqDto stockInUpdateReqDto);

    /**
     * 删除入库单.
     */
    void delStockIn(@RequestBody StockInIdReqDto stockInIdReqDto);

    /**
     * 获取入库单明细.
     * @return StockInDetailRespDto
     */
    StockInDetailRespDto getStockInDetail(StockInIdReqDto stockInIdReqDto);

    /**
     * 打印入库单.
     * @param stockInIdReqDto stockInIdReqDto
     * @return StockInBillPrintRespDto
     */
    StockInBillPrintRespDto printStockInBill(StockInIdReqDto stockInIdReqDto);

    /**
     * 获取入库单列表
     * @param stockInListReqDto
     * @return
     */
    StockInListRespDto getPageListWithItemPicture(StockInListReqDto stockInListReqDto);

    /**
     * 入库单中包含的商品全部出库之后调用此接口作废入库单
     *
     * @param dto 入参
     */
    void discardStockOutIn(DiscardStockInReqDto dto);
}
