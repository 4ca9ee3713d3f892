package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.saleReturn.SaleReturnBillDetailReqDto;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillDetailRespDto;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillListReqDto;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillListRespDto;

/**
 * 描述:销售退货清单服务
 **/
public interface ISaleReturnBillService {
    /**
     * 销售退货清单
     * @param listReqDto
     * @return
     */
    SaleReturnBillListRespDto getPageList(SaleReturnBillListReqDto listReqDto);

    /**
     * 查看单据明细
     * @param detailReqDto
     * @return
     */
    SaleReturnBillDetailRespDto getBillDetail(SaleReturnBillDetailReqDto detailReqDto);
}
