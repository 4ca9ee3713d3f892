package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.api.query.IWaterBillQueryApi;
import com.valderex.center.bill.dto.request.WaterBillQueryDto;
import com.valderex.center.bill.dto.response.WaterBillListDto;
import com.valderex.center.bill.eo.BillLogEo;
import com.valderex.center.bill.eo.WaterBillEo;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the bill centre's water bill query API over the stored bills, newest first.
 */
public class WaterBillQueryApiImpl implements IWaterBillQueryApi {

    @Resource
    private BillCenterStore billCenterStore;

    @Override
    public ResponseDto<PageInfo<WaterBillListDto>> billReconQuery(WaterBillQueryDto q) {
        List<WaterBillListDto> found = billCenterStore.waterBills.values().stream()
                .filter(b -> (q.getBusinessTenantId() == null || q.getBusinessTenantId().equals(b.getBusinessTenantId()))
                        && (q.getBusinessOrgId() == null || q.getBusinessOrgId().equals(b.getBusinessOrgId()))
                        && (q.getBillType() == null || q.getBillType().getCode().equals(b.getBillType()))
                        && (q.getStatus() == null || q.getStatus().getCode().equals(b.getStatus()))
                        && (StringUtils.isBlank(q.getBillNo()) || StringUtils.contains(b.getBillNo(), q.getBillNo().trim()))
                        && (StringUtils.isBlank(q.getCustomerName()) || StringUtils.contains(b.getCustomerName(), q.getCustomerName().trim()))
                        && (q.getBillStartDate() == null || (b.getBusinessDate() != null && !b.getBusinessDate().before(q.getBillStartDate())))
                        && (q.getBillEndDate() == null || (b.getBusinessDate() != null && !b.getBusinessDate().after(q.getBillEndDate()))))
                .sorted(Comparator.comparing(WaterBillEo::getId).reversed())
                .map(b -> {
                    WaterBillListDto row = new WaterBillListDto();
                    row.setWaterBillEo(BillCenterStore.copy(b, WaterBillEo.class));
                    return row;
                }).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<WaterBillEo> getDetail(Long id) {
        return ResponseDto.success(BillCenterStore.copy(id == null ? null : billCenterStore.waterBills.get(id), WaterBillEo.class));
    }

    @Override
    public ResponseDto<WaterBillEo> getDetail(String billNo) {
        return ResponseDto.success(BillCenterStore.copy(billCenterStore.waterBills.values().stream()
                .filter(b -> billNo != null && billNo.equals(b.getBillNo())).reduce((first, last) -> last).orElse(null), WaterBillEo.class));
    }

    @Override
    public ResponseDto<List<BillLogEo>> findAntiBillLog(Long id) {
        return ResponseDto.success(billCenterStore.billLogs.values().stream()
                .filter(l -> id != null && (id.equals(l.getBillId()) || id.equals(l.getNewBillId())))
                .map(l -> BillCenterStore.copy(l, BillLogEo.class)).collect(Collectors.toList()));
    }
}
