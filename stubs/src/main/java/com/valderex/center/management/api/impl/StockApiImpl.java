package com.valderex.center.management.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.DateUtil;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.valderex.center.management.api.IStockApi;
import com.valderex.center.management.dto.StockOutOrInDto;
import com.valderex.center.management.eo.StockEo;
import com.valderex.center.management.eo.StockOutOrInInfoEo;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the management centre's stock bill API. A bill moves stock when it is posted
 * (status 0): type 2 adds its lines' quantities to the org's stock of each item, type 1 takes them
 * off. Voiding a posted bill or replacing it by a reverse audit moves the stock back. A
 * commodity's details sync onto its stock records, leaving their quantities alone.
 */
public class StockApiImpl implements IStockApi {

    private static final int DRAFT = -1;
    private static final int POSTED = 0;
    private static final int VOIDED = -2;
    private static final int REPLACED = -3;

    @Resource
    private ManagementCenterStore managementCenterStore;

    @Override
    public synchronized ResponseDto<Long> addStockOutOrIn(StockOutOrInDto dto) {
        StockOutOrInDto bill = ManagementCenterStore.copy(dto, StockOutOrInDto.class);
        if (bill.getCreateTime() == null) {
            bill.setCreateTime(new Date());
        }
        return ResponseDto.success(save(bill));
    }

    @Override
    public synchronized ResponseDto<Void> updateStockOutOrIn(StockOutOrInDto dto) {
        StockOutOrInDto bill = find(dto.getId());
        if (bill.getStatus() == null || bill.getStatus() != DRAFT) {
            throw new CommonBusinessRuntimeException("只有草稿单据可以修改");
        }
        merge(dto, bill);
        if (isPosted(bill)) {
            move(bill, 1);
        }
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Long> backAudit(StockOutOrInDto dto) {
        StockOutOrInDto old = find(dto.getId());
        if (!isPosted(old)) {
            throw new CommonBusinessRuntimeException("只有已过账的单据可以反审核");
        }
        move(old, -1);
        old.setStatus(REPLACED);
        old.setUpdatePerson(dto.getCreatePerson() != null ? dto.getCreatePerson() : dto.getUpdatePerson());
        old.setUpdateTime(new Date());
        StockOutOrInDto bill = ManagementCenterStore.copy(old, StockOutOrInDto.class);
        merge(dto, bill);
        bill.setId(null);
        bill.setOutOrInNo(null);
        bill.setBackAuditId(old.getBackAuditId() != null ? old.getBackAuditId() : old.getId());
        bill.setCreateTime(new Date());
        bill.setUpdatePerson(old.getUpdatePerson());
        bill.setUpdateTime(old.getUpdateTime());
        return ResponseDto.success(save(bill));
    }

    @Override
    public synchronized ResponseDto<Void> delStockOutOrIn(Long id) {
        StockOutOrInDto bill = find(id);
        if (bill.getStatus() == null || bill.getStatus() != DRAFT) {
            throw new CommonBusinessRuntimeException("只有草稿单据可以删除");
        }
        managementCenterStore.bills.remove(id);
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> discardOutOrIn(Long id, String remark) {
        StockOutOrInDto bill = find(id);
        if (!isPosted(bill)) {
            throw new CommonBusinessRuntimeException("只有已过账的单据可以作废");
        }
        move(bill, -1);
        bill.setStatus(VOIDED);
        if (remark != null) {
            bill.setRemark(remark);
        }
        bill.setUpdateTime(new Date());
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> outBound(Long id) {
        StockOutOrInDto bill = find(id);
        if (isPosted(bill) || bill.getStatus() == null || bill.getStatus() != DRAFT) {
            throw new CommonBusinessRuntimeException("该单据不能出库");
        }
        bill.setStatus(POSTED);
        bill.setIsOutOrIn(1);
        bill.setOutOrInTime(new Date());
        move(bill, 1);
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> updateStockItemInfo(StockEo eo) {
        List<StockEo> stocks = managementCenterStore.stocks.values().stream()
                .filter(s -> eo.getStockItemId() != null && eo.getStockItemId().equals(s.getStockItemId())).collect(Collectors.toList());
        if (stocks.isEmpty()) {
            StockEo stock = ManagementCenterStore.copy(eo, StockEo.class);
            stock.setId(managementCenterStore.nextId());
            stock.setItemNum(BigDecimal.ZERO);
            managementCenterStore.stocks.put(stock.getId(), stock);
            return ResponseDto.success(null);
        }
        BeanWrapper source = new BeanWrapperImpl(eo);
        String[] kept = Arrays.stream(source.getPropertyDescriptors()).map(PropertyDescriptor::getName)
                .filter(name -> source.getPropertyValue(name) == null || "id".equals(name) || "itemNum".equals(name) || "shopId".equals(name))
                .toArray(String[]::new);
        stocks.forEach(s -> BeanUtils.copyProperties(eo, s, kept));
        return ResponseDto.success(null);
    }

    private Long save(StockOutOrInDto bill) {
        long id = managementCenterStore.nextId();
        bill.setId(id);
        if (StringUtils.isBlank(bill.getOutOrInNo())) {
            bill.setOutOrInNo((Integer.valueOf(1).equals(bill.getType()) ? "CK" : "RK") + DateUtil.format(new Date(), "yyyyMMdd") + id);
        }
        if (bill.getOutOrInTime() == null) {
            bill.setOutOrInTime(bill.getCreateTime());
        }
        numberLines(bill);
        managementCenterStore.bills.put(id, bill);
        if (isPosted(bill)) {
            move(bill, 1);
        }
        return id;
    }

    private StockOutOrInDto find(Long id) {
        StockOutOrInDto bill = id == null ? null : managementCenterStore.bills.get(id);
        if (bill == null) {
            throw new CommonBusinessRuntimeException("单据不存在");
        }
        return bill;
    }

    private static boolean isPosted(StockOutOrInDto bill) {
        return bill.getStatus() != null && bill.getStatus() == POSTED;
    }

    /** Copies the fields the caller set onto the stored bill; lines are replaced when given. */
    private void merge(StockOutOrInDto dto, StockOutOrInDto bill) {
        BeanWrapper source = new BeanWrapperImpl(dto);
        String[] unset = Arrays.stream(source.getPropertyDescriptors()).map(PropertyDescriptor::getName)
                .filter(name -> source.getPropertyValue(name) == null || "outOrInInfoEos".equals(name)).toArray(String[]::new);
        BeanUtils.copyProperties(dto, bill, unset);
        if (dto.getOutOrInInfoEos() != null) {
            bill.setOutOrInInfoEos(ManagementCenterStore.copy(dto, StockOutOrInDto.class).getOutOrInInfoEos());
        }
        bill.setUpdateTime(new Date());
        numberLines(bill);
    }

    private void numberLines(StockOutOrInDto bill) {
        if (bill.getOutOrInInfoEos() != null) {
            for (StockOutOrInInfoEo line : bill.getOutOrInInfoEos()) {
                line.setId(managementCenterStore.nextId());
                line.setStockOutOrInId(bill.getId());
            }
        }
    }

    /** Moves the bill's quantities (sign 1 posts, -1 takes back) and records each line's stock. */
    private void move(StockOutOrInDto bill, int sign) {
        if (bill.getOutOrInInfoEos() == null) {
            return;
        }
        int direction = Integer.valueOf(1).equals(bill.getType()) ? -sign : sign;
        for (StockOutOrInInfoEo line : bill.getOutOrInInfoEos()) {
            BigDecimal quantity = line.getOutOrInNum() != null ? line.getOutOrInNum() : line.getItemNum();
            if (quantity == null) {
                continue;
            }
            StockEo stock = stockOf(bill, line);
            BigDecimal before = stock.getItemNum() != null ? stock.getItemNum() : BigDecimal.ZERO;
            stock.setItemNum(direction > 0 ? before.add(quantity) : before.subtract(quantity));
            if (sign > 0) {
                line.setBeginStock(before);
                line.setEndStock(stock.getItemNum());
            }
        }
    }

    private StockEo stockOf(StockOutOrInDto bill, StockOutOrInInfoEo line) {
        for (StockEo stock : managementCenterStore.stocks.values()) {
            if (Objects.equals(stock.getOrgId(), bill.getOrgId()) && Objects.equals(stock.getStockItemId(), line.getItemOperatorId())) {
                return stock;
            }
        }
        StockEo stock = new StockEo();
        stock.setId(managementCenterStore.nextId());
        stock.setTenantId(bill.getTenantId());
        stock.setOrgId(bill.getOrgId());
        stock.setShopId(bill.getShopId());
        stock.setStockItemId(line.getItemOperatorId());
        stock.setItemName(line.getItemName());
        stock.setSkuCode(line.getSkuCode());
        stock.setSkuName(line.getSkuName());
        stock.setCatalogName(line.getCatalogName());
        stock.setBusiUnit(line.getBusiUnit());
        stock.setAccountUnit(line.getAccountUnit());
        stock.setConversionRate(line.getConversionRate());
        stock.setItemNum(BigDecimal.ZERO);
        managementCenterStore.stocks.put(stock.getId(), stock);
        return stock;
    }
}
