package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.saleStockOut.MobileSaleStockOutListRespDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutAddReqDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutCusAccountInfoRespDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutDetailRespDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutListItemRespDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutListReqDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutListRespDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutReqDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutUpdateReqDto;

import java.util.List;

/**
 * 描述: 销售出库.
 */
public interface ISaleStockOutService {

    /**
     * 新增销售出库订单.
     * @param saleStockOutAddReqDto
     */
    Long addSaleStockOut(SaleStockOutAddReqDto saleStockOutAddReqDto);

    /**
     * 修改销售出库订单.
     * @param saleStockOutUpdateReqDto
     */
    void updateSaleStockOut(SaleStockOutUpdateReqDto saleStockOutUpdateReqDto);

    /**
     * 确认出库.
     * @param id
     */
    void saleStockOut(SaleStockOutReqDto id);

    /**
     * 获取销售出库明细.
     * @param id
     * @return
     */
    SaleStockOutDetailRespDto getSaleStockOutDetail(SaleStockOutReqDto id);

    /**
     * 获取销售出库物品明细列表.
     * @param id
     * @return
     */
    List<SaleStockOutListItemRespDto> getSaleStockOutItemList(SaleStockOutReqDto id);

    /**
     * 获取销售出库列表.
     * @param saleStockOutListReqDto
     * @return
     */
    SaleStockOutListRespDto getSaleStockOutList(SaleStockOutListReqDto saleStockOutListReqDto);

    /**
     * 获取小程序可用销售出库列表.
     * @param saleStockOutListReqDto
     * @return
     */
    MobileSaleStockOutListRespDto getMobileSaleStockOutList(SaleStockOutListReqDto saleStockOutListReqDto);

    /**
     * 获取销售出库时客户账户信息.
     * @param customerId
     * @return
     */
    SaleStockOutCusAccountInfoRespDto getCustomerAccountInfo(Long customerId);

    /**
     * 删除销售出库订单.
     * @param id
     */
    void deleteSaleStockOut(SaleStockOutReqDto id);
}
