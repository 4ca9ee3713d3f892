package com.dtyunxi.yundt.center.item.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.item.api.IItemApi;
import com.dtyunxi.yundt.center.item.dto.ItemDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperBuyStatusDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperInfoSynDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperSortDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperatorDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperatorSynDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemSkuDto;
import com.dtyunxi.yundt.center.item.eo.ItemDetailEo;
import com.dtyunxi.yundt.center.item.eo.ItemOperatorEo;
import com.dtyunxi.yundt.center.item.eo.RItemPropEo;
import com.dtyunxi.yundt.cmpt.media.eo.CmptMediaEo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the item centre's writing service over ItemCenterStore. A sku picture is kept
 * among the item's pictures (busiType 2, mainId the sku); the item's main picture is its picture
 * with sort 0; every item has its detail record, empty where none was given. A commodity without
 * a sku is the dealer's own (skuId 0). One-click clear removes a tenant's commodities that are
 * neither on sale nor may be bought (isSell 0 and isBuy 0). Commodities synced from a seller's
 * price policies carry the policy (policyActivityId), the customer and whether they may be
 * bought (isBuy).
 */
public class ItemApiImpl implements IItemApi {

    private static final Logger logger = LoggerFactory.getLogger(ItemApiImpl.class);

    private static final int PIC_SKU = 2;

    private final ItemCenterStore store;

    public ItemApiImpl(ItemCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<Long> addItem(ItemDto itemDto) {
        ItemDto item = ItemCenterStore.copy(itemDto);
        item.setId(store.nextId());
        arrange(item);
        store.items.put(item.getId(), item);
        return ResponseDto.success(item.getId());
    }

    @Override
    public ResponseDto<Void> updateItem(ItemDto itemDto) {
        ItemDto item = itemDto.getId() == null ? null : store.items.get(itemDto.getId());
        if (item == null) {
            return ResponseDto.failure("item " + itemDto.getId() + " not found");
        }
        List<ItemSkuDto> oldSkus = item.getSkuList() == null ? new ArrayList<>() : item.getSkuList();
        ItemCenterStore.copyNonNull(ItemCenterStore.copy(itemDto), item);
        if (item.getSkuList() != null) {
            // A sku sent again keeps what was not sent with it (its units, ERP id and picture).
            for (int i = 0; i < item.getSkuList().size(); i++) {
                ItemSkuDto sent = item.getSkuList().get(i);
                for (ItemSkuDto old : oldSkus) {
                    if (sent.getId() != null && sent.getId().equals(old.getId())) {
                        ItemCenterStore.copyNonNull(sent, old);
                        item.getSkuList().set(i, old);
                    }
                }
            }
        }
        arrange(item);
        return ResponseDto.success(null);
    }

    /** Gives new parts their ids and owner, and rebuilds the picture list and main picture. */
    private void arrange(ItemDto item) {
        List<CmptMediaEo> media = new ArrayList<>();
        if (item.getMediaList() != null) {
            item.getMediaList().stream().filter(m -> !Objects.equals(PIC_SKU, m.getBusiType())).forEach(m -> {
                m.setMainId(item.getId());
                media.add(m);
            });
        }
        if (item.getSkuList() != null) {
            for (ItemSkuDto sku : item.getSkuList()) {
                if (sku.getId() == null) {
                    sku.setId(store.nextId());
                }
                sku.setItemId(item.getId());
                if (sku.getMediaEo() != null) {
                    sku.getMediaEo().setMainId(sku.getId());
                    media.add(sku.getMediaEo());
                }
            }
        }
        media.stream().filter(m -> m.getId() == null).forEach(m -> m.setId(store.nextId()));
        item.setMediaList(media);
        item.setFileUrl(media.stream().filter(m -> item.getId().equals(m.getMainId()) && Objects.equals(0, m.getSort()))
                .map(CmptMediaEo::getFileUrl).findFirst().orElse(null));
        if (item.getItemPropList() != null) {
            for (RItemPropEo prop : item.getItemPropList()) {
                if (prop.getId() == null) {
                    prop.setId(store.nextId());
                }
                prop.setItemId(item.getId());
            }
        }
        if (item.getItemDetailEo() == null) {
            item.setItemDetailEo(new ItemDetailEo());
        }
        if (item.getItemDetailEo().getId() == null) {
            item.getItemDetailEo().setId(store.nextId());
        }
        item.getItemDetailEo().setItemId(item.getId());
    }

    @Override
    public ResponseDto<Void> updateItemStatus(Long id, Integer status) {
        ItemDto item = id == null ? null : store.items.get(id);
        if (item == null) {
            return ResponseDto.failure("item " + id + " not found");
        }
        item.setStatus(status);
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Long> addItemOperator(ItemOperatorDto itemOperatorDto) {
        ItemOperatorDto operator = ItemCenterStore.copy(itemOperatorDto);
        operator.setId(store.nextId());
        if (operator.getSkuId() == null) {
            operator.setSkuId(0L);
        }
        arrange(operator);
        store.operators.put(operator.getId(), operator);
        return ResponseDto.success(operator.getId());
    }

    @Override
    public ResponseDto<Void> updateItemOperator(ItemOperatorDto itemOperatorDto) {
        ItemOperatorDto operator = itemOperatorDto.getId() == null ? null : store.operators.get(itemOperatorDto.getId());
        if (operator == null) {
            return ResponseDto.failure("commodity " + itemOperatorDto.getId() + " not found");
        }
        ItemCenterStore.copyNonNull(ItemCenterStore.copy(itemOperatorDto), operator);
        arrange(operator);
        return ResponseDto.success(null);
    }

    private void arrange(ItemOperatorDto operator) {
        if (operator.getMediaEos() != null) {
            for (CmptMediaEo m : operator.getMediaEos()) {
                if (m.getId() == null) {
                    m.setId(store.nextId());
                }
                m.setMainId(operator.getId());
            }
        }
    }

    @Override
    public synchronized ResponseDto<Void> updateBuyStatus(ItemOperBuyStatusDto dto) {
        Set<String> activityIds = ids(dto.getActivityIdStr());
        Set<String> customerIds = ids(dto.getCustomerIdStr());
        store.operators.values().stream()
                .filter(o -> activityIds.isEmpty() || (o.getPolicyActivityId() != null && activityIds.contains(o.getPolicyActivityId().toString())))
                .filter(o -> customerIds.isEmpty() || (o.getCustomerId() != null && customerIds.contains(o.getCustomerId().toString())))
                .peek(o -> logger.info("commodity {} (sku {}, customer {}) of price policy {}: buy status {}", o.getId(), o.getSkuId(),
                        o.getCustomerId(), o.getPolicyActivityId(), dto.getBuyStatus()))
                .forEach(o -> o.setIsBuy(dto.getBuyStatus()));
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> synSystemItem(List<ItemOperatorSynDto> synDtos) {
        Set<String> synced = new HashSet<>();
        for (ItemOperatorSynDto synDto : synDtos) {
            for (ItemOperInfoSynDto line : synDto.getInfoSynDtos() == null ? new ArrayList<ItemOperInfoSynDto>() : synDto.getInfoSynDtos()) {
                ItemOperatorDto operator = store.operators.values().stream()
                        .filter(o -> Objects.equals(o.getTenantId(), line.getTenantId()) && Objects.equals(o.getCustomerId(), line.getCustomerId())
                                && Objects.equals(o.getSkuId(), line.getSkuId()))
                        .findFirst().orElse(null);
                if (operator == null) {
                    operator = new ItemOperatorDto();
                    operator.setId(store.nextId());
                    operator.setStatus(1);
                    operator.setIsSell(0);
                    operator.setCreateTime(new Date());
                    store.operators.put(operator.getId(), operator);
                }
                ItemCenterStore.copyNonNull(line, operator);
                operator.setUpdateTime(new Date());
                synced.add(operator.getId().toString());
            }
        }
        for (ItemOperatorSynDto synDto : synDtos) {
            store.operators.values().stream()
                    .filter(o -> Objects.equals(o.getTenantId(), synDto.getTenantId()) && Objects.equals(o.getOrgId(), synDto.getOrgId())
                            && o.getSkuId() != null && o.getSkuId() != 0L && !synced.contains(o.getId().toString()))
                    .forEach(o -> o.setIsBuy(0));
        }
        return ResponseDto.success(null);
    }

    /** The ids in a comma-joined text (ids may be quoted). */
    private static Set<String> ids(String text) {
        Set<String> ids = new HashSet<>();
        for (String id : text == null ? new String[0] : text.split(",")) {
            if (!id.replace("'", "").trim().isEmpty()) {
                ids.add(id.replace("'", "").trim());
            }
        }
        return ids;
    }

    @Override
    public ResponseDto<Void> delItemOperator(Long id) {
        if (id == null || store.operators.remove(id) == null) {
            return ResponseDto.failure("commodity " + id + " not found");
        }
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> oneClickClear(Long tenantId) {
        store.operators.values().removeIf(o -> Objects.equals(tenantId, o.getTenantId())
                && Objects.equals(0, o.getIsSell()) && Objects.equals(0, o.getIsBuy()));
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> addItemOperSort(List<ItemOperSortDto> sortDtos, Integer sortType) {
        Function<ItemOperatorEo, Integer> sortOf = sortOf(sortType);
        BiConsumer<ItemOperatorEo, Integer> setSort = setSort(sortType);
        for (ItemOperSortDto dto : sortDtos) {
            ItemOperatorDto operator = dto.getId() == null ? null : store.operators.get(dto.getId());
            if (operator == null) {
                continue;
            }
            Integer sort = dto.getSort();
            if (sort == null) {
                sort = store.operators.values().stream().filter(o -> Objects.equals(o.getTenantId(), operator.getTenantId()))
                        .map(sortOf).filter(Objects::nonNull).max(Integer::compare).orElse(0) + 1;
            }
            setSort.accept(operator, sort);
        }
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> exchangeItemOperSort(ItemOperSortDto sortDto1, ItemOperSortDto sortDto2, Integer sortType, Integer setType) {
        ItemOperatorDto first = sortDto1.getId() == null ? null : store.operators.get(sortDto1.getId());
        ItemOperatorDto second = sortDto2.getId() == null ? null : store.operators.get(sortDto2.getId());
        if (first == null || second == null) {
            return ResponseDto.failure("commodity not found");
        }
        Function<ItemOperatorEo, Integer> sortOf = sortOf(sortType);
        Integer firstSort = sortOf.apply(first);
        setSort(sortType).accept(first, sortOf.apply(second));
        setSort(sortType).accept(second, firstSort);
        return ResponseDto.success(null);
    }

    /** Sort 1 is the purchase sort, any other the sell sort. */
    static Function<ItemOperatorEo, Integer> sortOf(Integer sortType) {
        return Objects.equals(1, sortType) ? ItemOperatorEo::getPurchaseSort : ItemOperatorEo::getSellSort;
    }

    private static BiConsumer<ItemOperatorEo, Integer> setSort(Integer sortType) {
        return Objects.equals(1, sortType) ? ItemOperatorEo::setPurchaseSort : ItemOperatorEo::setSellSort;
    }
}
