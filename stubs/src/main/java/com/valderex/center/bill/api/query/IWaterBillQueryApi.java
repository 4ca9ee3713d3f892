package com.valderex.center.bill.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.dto.request.WaterBillQueryDto;
import com.valderex.center.bill.dto.response.WaterBillListDto;
import com.valderex.center.bill.eo.BillLogEo;
import com.valderex.center.bill.eo.WaterBillEo;

import java.util.List;

/**
 * Stand-in for the bill centre's water bill query API.
 */
public interface IWaterBillQueryApi {

    ResponseDto<PageInfo<WaterBillListDto>> billReconQuery(WaterBillQueryDto dto);

    ResponseDto<WaterBillEo> getDetail(Long id);

    ResponseDto<WaterBillEo> getDetail(String billNo);

    ResponseDto<List<BillLogEo>> findAntiBillLog(Long id);
}
