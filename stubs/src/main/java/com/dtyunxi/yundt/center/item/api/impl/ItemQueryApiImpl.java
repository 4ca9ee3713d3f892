package com.dtyunxi.yundt.center.item.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.dtyunxi.yundt.center.item.api.query.IItemQueryApi;
import com.dtyunxi.yundt.center.item.dto.ItemDto;
import com.dtyunxi.yundt.center.item.dto.query.ItemOperForOrderDto;
import com.dtyunxi.yundt.center.item.dto.query.ItemOperatorPageDto;
import com.dtyunxi.yundt.center.item.dto.query.ItemOperatorSortDto;
import com.dtyunxi.yundt.center.item.dto.query.ItemQueryPageDto;
import com.dtyunxi.yundt.center.item.dto.query.ItemSkuForActivityDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemInfoReqDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperatorDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemReqDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemSkuReqDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemInfoRespDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemOperRespDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemOperatorInfoDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemSkuDto;
import com.dtyunxi.yundt.center.item.eo.ItemEo;
import com.dtyunxi.yundt.center.item.eo.ItemOperatorEo;
import com.dtyunxi.yundt.center.item.eo.ItemSkuEo;
import com.dtyunxi.yundt.center.item.eo.ItemSkuUnitEo;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the item centre's query service over ItemCenterStore. Sku rows list the chosen
 * skus (isChoose 1) of the stored items; unit ids and conversion factors are joined in the units'
 * sort order.
 */
public class ItemQueryApiImpl implements IItemQueryApi {

    private final ItemCenterStore store;

    public ItemQueryApiImpl(ItemCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<ItemDto> loadDetailById(Long id) {
        return ResponseDto.success(ItemCenterStore.copy(id == null ? null : store.items.get(id)));
    }

    @Override
    public ResponseDto<PageInfo<ItemDto>> queryItem(ItemQueryPageDto q) {
        Set<Long> orgIds = ids(q.getOrgIdStr());
        List<ItemDto> found = store.items.values().stream()
                .filter(i -> orgIds == null || orgIds.contains(i.getOrgId()))
                .filter(i -> q.getCode() == null || q.getCode().equals(i.getCode()))
                .filter(i -> ItemCenterStore.like(q.getName(), i.getName()))
                .filter(i -> q.getStatus() == null || q.getStatus().equals(i.getStatus()))
                .sorted(Comparator.comparing(ItemDto::getId)).map(ItemCenterStore::copy).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<List<ItemEo>> selectItem(ItemReqDto q) {
        return ResponseDto.success(store.items.values().stream()
                .filter(i -> q.getItemCode() != null && q.getItemCode().equals(i.getCode()))
                .filter(i -> q.getTenantId() == null || q.getTenantId().equals(i.getTenantId()))
                .filter(i -> q.getOrgId() == null || q.getOrgId().equals(i.getOrgId()))
                .sorted(Comparator.comparing(ItemDto::getId)).map(i -> copy(i, new ItemEo())).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<PageInfo<ItemSkuForActivityDto>> queryItemSkuForActivity(ItemSkuForActivityDto q) {
        List<ItemSkuForActivityDto> rows = skuRows(i -> (q.getStatus() == null || q.getStatus().equals(i.getStatus()))
                        && (q.getOrgId() == null || q.getOrgId().equals(i.getOrgId()))
                        && (q.getCatalogId() == null || q.getCatalogId().equals(i.getCatalogId())),
                (i, s) -> (q.getSkuIds() == null || q.getSkuIds().contains(s.getId())) && (q.getSkuId() == null || q.getSkuId().equals(s.getId()))
                        && (ItemCenterStore.like(q.getCodeOrName(), i.getName()) || ItemCenterStore.like(q.getCodeOrName(), i.getCode())
                        || ItemCenterStore.like(q.getCodeOrName(), s.getName()) || ItemCenterStore.like(q.getCodeOrName(), s.getCode())),
                ItemSkuForActivityDto::new);
        return ResponseDto.success(PageData.of(rows, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<PageInfo<ItemOperatorInfoDto>> queryItemOperForOrder(ItemOperForOrderDto q) {
        Set<Long> skuIds = ids(q.getSkuIdstr());
        List<ItemOperatorInfoDto> rows = skuRows(i -> Objects.equals(1, i.getStatus())
                        && (q.getSupplierId() == null || q.getSupplierId().equals(i.getOrgId()))
                        && (q.getCatalogId() == null || q.getCatalogId().equals(i.getCatalogId()))
                        && ItemCenterStore.like(q.getItemName(), i.getName()),
                (i, s) -> skuIds == null || skuIds.contains(s.getId()), ItemOperatorInfoDto::new);
        return ResponseDto.success(PageData.of(rows, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<List<ItemInfoRespDto>> queryItemInfo(ItemInfoReqDto q) {
        Set<Long> skuIds = ids(q.getSkuIdStrs());
        return ResponseDto.success(skuRows(i -> (q.getOrgId() == null || q.getOrgId().equals(i.getOrgId()))
                        && (q.getTenantId() == null || q.getTenantId().equals(i.getTenantId())),
                (i, s) -> skuIds != null && skuIds.contains(s.getId()), ItemInfoRespDto::new));
    }

    private interface SkuFilter {
        boolean test(ItemDto item, ItemSkuDto sku);
    }

    /** One row per chosen sku of the items and skus the filters keep, in item and sku order. */
    private <T> List<T> skuRows(Predicate<ItemDto> itemFilter, SkuFilter skuFilter, Supplier<T> row) {
        List<T> rows = new ArrayList<>();
        store.items.values().stream().filter(itemFilter).sorted(Comparator.comparing(ItemDto::getId)).forEach(item -> {
            if (item.getSkuList() == null) {
                return;
            }
            for (ItemSkuDto sku : item.getSkuList()) {
                if (!Objects.equals(1, sku.getIsChoose()) || !skuFilter.test(item, sku)) {
                    continue;
                }
                T target = row.get();
                BeanUtils.copyProperties(item, target, "id", "code", "name");
                List<ItemSkuUnitEo> units = sku.getItemSkuUnitEos() == null ? new ArrayList<>() : sku.getItemSkuUnitEos().stream()
                        .sorted(Comparator.comparing(u -> u.getSort() == null ? 0 : u.getSort())).collect(Collectors.toList());
                BeanWrapper w = new BeanWrapperImpl(target);
                set(w, "itemId", item.getId());
                set(w, "itemCode", item.getCode());
                set(w, "itemName", item.getName());
                set(w, "skuId", sku.getId());
                set(w, "skuCode", sku.getCode());
                set(w, "skuName", sku.getName());
                set(w, "sellPrice", sku.getSellPrice());
                set(w, "marketPrice", sku.getMarketPrice());
                set(w, "thirdPartyBusiId", sku.getThirdPartyBusiId());
                set(w, "skuFileUrl", sku.getMediaEo() == null ? null : sku.getMediaEo().getFileUrl());
                set(w, "skuImageUrl", sku.getMediaEo() == null ? null : sku.getMediaEo().getFileUrl());
                set(w, "itemImageUrl", item.getFileUrl());
                set(w, "unitStrs", units.isEmpty() ? null : units.stream().map(u -> String.valueOf(u.getUnitId())).collect(Collectors.joining(",")));
                set(w, "conversionFactorStr", units.isEmpty() ? null : units.stream()
                        .map(u -> u.getConversionFactor() == null ? "" : u.getConversionFactor().toPlainString()).collect(Collectors.joining(",")));
                rows.add(target);
            }
        });
        return rows;
    }

    private static void set(BeanWrapper w, String name, Object value) {
        if (w.isWritableProperty(name)) {
            w.setPropertyValue(name, value);
        }
    }

    @Override
    public ResponseDto<ItemOperatorDto> loadItemOperatorById(Long id) {
        return ResponseDto.success(ItemCenterStore.copy(id == null ? null : store.operators.get(id)));
    }

    @Override
    public ResponseDto<PageInfo<ItemOperatorEo>> queryPageItemOperator(ItemOperatorPageDto q) {
        return ResponseDto.success(PageData.of(operators(q, o -> copy(o, new ItemOperatorEo())), q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<PageInfo<ItemOperRespDto>> queryItemOperInfo(ItemOperatorPageDto q) {
        return ResponseDto.success(PageData.of(operators(q, o -> copy(o, new ItemOperRespDto())), q.getPageNum(), q.getPageSize()));
    }

    private <T> List<T> operators(ItemOperatorPageDto q, Function<ItemOperatorDto, T> row) {
        return store.operators.values().stream()
                .filter(o -> q.getTenantId() == null || q.getTenantId().equals(o.getTenantId()))
                .filter(o -> ItemCenterStore.like(q.getItemName(), o.getItemName()))
                .filter(o -> q.getCatalogId() == null || q.getCatalogId().equals(o.getCatalogId()))
                .filter(o -> q.getStatus() == null || q.getStatus().equals(o.getStatus()))
                .filter(o -> q.getIsExchange() == null || q.getIsExchange().equals(o.getIsExchange()))
                .filter(o -> !Objects.equals(0, q.getItemType()) || (o.getSkuId() != null && o.getSkuId() != 0L))
                .filter(o -> !Objects.equals(1, q.getSortQueryType()) || o.getPurchaseSort() == null)
                .filter(o -> !Objects.equals(2, q.getSortQueryType()) || o.getSellSort() == null)
                .sorted(Comparator.comparing(ItemOperatorEo::getId)).map(row).collect(Collectors.toList());
    }

    @Override
    public ResponseDto<List<ItemOperatorEo>> selectItemOperatorSort(ItemOperatorSortDto q) {
        boolean sorted = Objects.equals(1, q.getSortType()) || Objects.equals(2, q.getSortType());
        Function<ItemOperatorEo, Integer> sortOf = ItemApiImpl.sortOf(q.getSortType());
        return ResponseDto.success(store.operators.values().stream()
                .filter(o -> q.getTenantId() == null || q.getTenantId().equals(o.getTenantId()))
                .filter(o -> q.getSkuId() == null || q.getSkuId().equals(o.getSkuId()))
                .filter(o -> !sorted || sortOf.apply(o) != null)
                .sorted(sorted ? Comparator.comparing(sortOf) : Comparator.comparing(ItemOperatorEo::getId))
                .map(o -> copy(o, new ItemOperatorEo())).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<List<ItemSkuEo>> selectItemSku(ItemSkuReqDto q) {
        List<ItemSkuEo> skus = new ArrayList<>();
        store.items.values().stream()
                .filter(i -> q.getItemCode() != null && q.getItemCode().equals(i.getCode()))
                .filter(i -> q.getTenantId() == null || q.getTenantId().equals(i.getTenantId()))
                .filter(i -> q.getOrgId() == null || q.getOrgId().equals(i.getOrgId()))
                .sorted(Comparator.comparing(ItemDto::getId))
                .forEach(i -> (i.getSkuList() == null ? new ArrayList<ItemSkuDto>() : i.getSkuList()).stream()
                        .filter(s -> q.getSkuCode() == null || q.getSkuCode().equals(s.getCode()))
                        .forEach(s -> {
                            ItemSkuEo sku = copy(s, new ItemSkuEo());
                            sku.setItemId(i.getId());
                            skus.add(sku);
                        }));
        return ResponseDto.success(skus);
    }

    @Override
    public ResponseDto<List<Long>> selectItemOperCustomerId(Long policyActivityId) {
        return ResponseDto.success(store.operators.values().stream()
                .filter(o -> policyActivityId != null && policyActivityId.equals(o.getPolicyActivityId()) && o.getCustomerId() != null)
                .map(ItemOperatorEo::getCustomerId).distinct().sorted().collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<List<Integer>> selectItemLogisticsType(Long orgId) {
        return ResponseDto.success(store.items.values().stream()
                .filter(i -> orgId != null && orgId.equals(i.getOrgId()) && Objects.equals(1, i.getStatus()) && i.getLogisticsType() != null)
                .map(ItemDto::getLogisticsType).distinct().sorted().collect(Collectors.toList()));
    }

    private static <T> T copy(Object source, T target) {
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /** The ids in a comma-joined text (ids may be quoted), or null when none is asked for. */
    private static Set<Long> ids(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        return Arrays.stream(text.split(",")).map(s -> s.replace("'", "").trim()).filter(s -> !s.isEmpty())
                .map(Long::valueOf).collect(Collectors.toSet());
    }
}
