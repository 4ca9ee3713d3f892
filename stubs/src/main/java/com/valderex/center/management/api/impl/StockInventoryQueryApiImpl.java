package com.valderex.center.management.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.DateUtil;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.management.api.query.IStockInventoryQueryApi;
import com.valderex.center.management.dto.request.InventoryInfoQueryDto;
import com.valderex.center.management.dto.request.InventoryQueryDto;
import com.valderex.center.management.eo.StockInventoryEo;
import com.valderex.center.management.eo.StockInventoryInfoEo;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the management centre's stock count query service over ManagementCenterStore.
 * Counts are listed newest first; a count's lines are found through the count, which must belong
 * to the org and shop asked for.
 */
public class StockInventoryQueryApiImpl implements IStockInventoryQueryApi {

    private final ManagementCenterStore store;

    public StockInventoryQueryApiImpl(ManagementCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<PageInfo<StockInventoryEo>> queryInventory(InventoryQueryDto q) {
        Date from = q.getStartTime() == null ? null : DateUtil.parse(q.getStartTime());
        Date to = q.getEndTime() == null ? null : DateUtil.parse(q.getEndTime());
        List<StockInventoryEo> found = store.inventories.values().stream()
                .filter(i -> q.getOrgId() == null || q.getOrgId().equals(i.getOrgId()))
                .filter(i -> q.getShopId() == null || q.getShopId().equals(i.getShopId()))
                .filter(i -> from == null || i.getOperTime() != null && !i.getOperTime().before(from))
                .filter(i -> to == null || i.getOperTime() != null && !i.getOperTime().after(to))
                .sorted(Comparator.comparing(StockInventoryEo::getId).reversed()).map(i -> copy(i, new StockInventoryEo()))
                .collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<StockInventoryEo> loadStockInventory(Long id) {
        StockInventoryEo inventory = id == null ? null : store.inventories.get(id);
        return ResponseDto.success(inventory == null ? null : copy(inventory, new StockInventoryEo()));
    }

    @Override
    public ResponseDto<PageInfo<StockInventoryInfoEo>> queryInventoryInfo(InventoryInfoQueryDto q) {
        StockInventoryEo inventory = q.getInventoryId() == null ? null : store.inventories.get(q.getInventoryId());
        boolean visible = inventory != null && (q.getOrgId() == null || q.getOrgId().equals(inventory.getOrgId()))
                && (q.getShopId() == null || q.getShopId().equals(inventory.getShopId()));
        List<StockInventoryInfoEo> found = store.inventoryInfos.stream()
                .filter(i -> visible && q.getInventoryId().equals(i.getInventoryId()))
                .filter(i -> q.getItemName() == null || i.getItemName() != null && i.getItemName().contains(q.getItemName()))
                .sorted(Comparator.comparing(StockInventoryInfoEo::getId)).map(i -> copy(i, new StockInventoryInfoEo()))
                .collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    private static <T> T copy(Object source, T target) {
        BeanUtils.copyProperties(source, target);
        return target;
    }
}
