package com.valderex.center.management.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.management.api.query.IStockQueryApi;
import com.valderex.center.management.dto.StockOutOrInDto;
import com.valderex.center.management.dto.request.StockInfoQueryDto;
import com.valderex.center.management.dto.request.StockOutOrInInfoQueryDto;
import com.valderex.center.management.dto.request.StockOutOrInQueryDto;
import com.valderex.center.management.dto.request.StockOutOrInSelectDto;
import com.valderex.center.management.dto.request.StockQueryDto;
import com.valderex.center.management.dto.request.StockReqDto;
import com.valderex.center.management.dto.response.StockOutOrInInfoRespDto;
import com.valderex.center.management.eo.StockEo;
import com.valderex.center.management.eo.StockOutOrInEo;
import com.valderex.center.management.eo.StockOutOrInInfoEo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the management centre's stock query service over ManagementCenterStore: filters the
 * stored stock records (in id order) and bills (newest first) by the query's fields (null fields
 * do not filter) and pages them.
 */
public class StockQueryApiImpl implements IStockQueryApi {

    private final ManagementCenterStore managementCenterStore;

    public StockQueryApiImpl(ManagementCenterStore store) {
        this.managementCenterStore = store;
    }

    @Override
    public ResponseDto<PageInfo<StockOutOrInEo>> queryStockOutOrIn(StockOutOrInQueryDto q) {
        List<StockOutOrInEo> found = bills(q.getTenantId(), q.getOrgId(), q.getShopId(), q.getType(), q.getBusiType(), q.getBusiTypeStr(),
                q.getStatus(), q.getIsOutOrIn(), q.getIsReturn(), q.getStartTime(), q.getEndTime())
                .filter(b -> contains(b.getOutOrInNo(), q.getOutOrInNo()) && contains(b.getCustomerName(), q.getCustomerName()))
                .map(b -> ManagementCenterStore.copy(b, StockOutOrInEo.class)).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<PageInfo<StockOutOrInDto>> queryStockOutOrIn(StockInfoQueryDto q) {
        List<StockOutOrInDto> found = bills(q.getTenantId(), q.getOrgId(), q.getShopId(), q.getType(), q.getBusiType(), q.getBusiTypeStr(),
                q.getStatus(), q.getIsOutOrIn(), q.getIsReturn(), q.getStartTime(), q.getEndTime())
                .filter(b -> contains(b.getCustomerName(), q.getCustomerName()))
                .filter(b -> StringUtils.isBlank(q.getNoOrName()) || contains(b.getOutOrInNo(), q.getNoOrName())
                        || lines(b).stream().anyMatch(l -> contains(l.getItemName(), q.getNoOrName())))
                .map(b -> ManagementCenterStore.copy(b, StockOutOrInDto.class)).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<StockOutOrInDto> loadStockOutOrIn(Long id) {
        return ResponseDto.success(ManagementCenterStore.copy(id == null ? null : managementCenterStore.bills.get(id), StockOutOrInDto.class));
    }

    @Override
    public ResponseDto<List<StockOutOrInEo>> selectStockOutOrIn(StockOutOrInSelectDto q) {
        return ResponseDto.success(managementCenterStore.bills.values().stream()
                .filter(b -> q.getBackAuditId() != null && q.getBackAuditId().equals(b.getBackAuditId()))
                .sorted(Comparator.comparing(StockOutOrInEo::getId))
                .map(b -> ManagementCenterStore.copy(b, StockOutOrInEo.class)).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<List<StockEo>> selectStockList(StockReqDto q) {
        return ResponseDto.success(managementCenterStore.stocks.values().stream()
                .filter(s -> matches(s.getOrgId(), q.getOrgId()) && matches(s.getStockItemId(), q.getStockItemIdStr()))
                .sorted(Comparator.comparing(StockEo::getId))
                .map(s -> ManagementCenterStore.copy(s, StockEo.class)).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<PageInfo<StockEo>> queryPageStock(StockQueryDto q) {
        List<StockEo> found = managementCenterStore.stocks.values().stream()
                .filter(s -> matches(s.getTenantId(), q.getTenantId()) && matches(s.getOrgId(), q.getOrgId()) && matches(s.getShopId(), q.getShopId())
                        && contains(s.getItemName(), q.getItemName()) && contains(s.getCatalogName(), q.getCatalogName()))
                .map(s -> ManagementCenterStore.copy(s, StockEo.class)).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<PageInfo<StockOutOrInInfoRespDto>> queryStockOutOrInInfo(StockOutOrInInfoQueryDto q) {
        List<StockOutOrInInfoRespDto> found = new ArrayList<>();
        bills(q.getTenantId(), null, q.getShopId(), q.getType(), null, null, q.getStatus(), null, null, q.getStartTime(), q.getEndTime())
                .filter(b -> contains(b.getOutOrInNo(), q.getOutOrInNo()) && contains(b.getAssociateNo(), q.getAssociateNo())
                        && contains(b.getOperator(), q.getOperator()))
                .forEach(b -> lines(b).stream()
                        .filter(l -> contains(l.getItemName(), q.getItemName()) && matches(l.getItemOperatorId(), q.getItemOperatorId()))
                        .forEach(l -> {
                            StockOutOrInInfoRespDto row = new StockOutOrInInfoRespDto();
                            row.setType(b.getType());
                            row.setOutOrInNo(b.getOutOrInNo());
                            row.setAssociateNo(b.getAssociateNo());
                            row.setOutOrInTime(b.getOutOrInTime());
                            row.setOperator(b.getOperator());
                            row.setItemName(l.getItemName());
                            row.setSkuCode(l.getSkuCode());
                            row.setSkuName(l.getSkuName());
                            row.setCatalogName(l.getCatalogName());
                            row.setOutOrInNum(whole(l.getOutOrInNum()));
                            row.setBeginStock(whole(l.getBeginStock()));
                            row.setEndStock(whole(l.getEndStock()));
                            found.add(row);
                        }));
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    private Stream<StockOutOrInDto> bills(Long tenantId, Long orgId, Long shopId, Integer type, Integer busiType, String busiTypeStr,
                                          Integer status, Integer isOutOrIn, Integer isReturn, String startTime, String endTime) {
        List<String> busiTypes = StringUtils.isBlank(busiTypeStr) ? null : Arrays.asList(busiTypeStr.replace(" ", "").split(","));
        return managementCenterStore.bills.values().stream()
                .filter(b -> matches(b.getTenantId(), tenantId) && matches(b.getOrgId(), orgId) && matches(b.getShopId(), shopId)
                        && matches(b.getType(), type) && matches(b.getBusiType(), busiType)
                        && (busiTypes == null || busiTypes.contains(String.valueOf(b.getBusiType())))
                        && matches(b.getStatus(), status) && matches(b.getIsOutOrIn(), isOutOrIn) && matches(b.getIsReturn(), isReturn)
                        && ManagementCenterStore.within(b.getOutOrInTime(), startTime, endTime))
                .sorted(Comparator.comparing(StockOutOrInEo::getId).reversed());
    }

    private static List<StockOutOrInInfoEo> lines(StockOutOrInDto bill) {
        return bill.getOutOrInInfoEos() != null ? bill.getOutOrInInfoEos() : new ArrayList<>();
    }

    private static boolean matches(Object value, Object wanted) {
        return wanted == null || wanted.equals(value);
    }

    private static boolean contains(String value, String wanted) {
        return StringUtils.isBlank(wanted) || (value != null && value.contains(wanted.trim()));
    }

    private static Long whole(BigDecimal number) {
        return number == null ? null : number.longValue();
    }
}
