package com.dtyunxi.yundt.center.item.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.cmpt.catalog.api.ICmptCatalogQueryApi;
import com.dtyunxi.yundt.cmpt.catalog.dto.response.CmptCatalogDto;
import com.dtyunxi.yundt.cmpt.catalog.eo.CmptCatalogEo;
import com.dtyunxi.yundt.commons.dto.TreeDto;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the catalog component's query service over the catalogs in ItemCenterStore.
 */
public class CmptCatalogQueryApiImpl implements ICmptCatalogQueryApi {

    private final ItemCenterStore store;

    public CmptCatalogQueryApiImpl(ItemCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<CmptCatalogDto> queryCatalogById(Long id) {
        return ResponseDto.success(ItemCenterStore.copy(id == null ? null : store.catalogs.get(id)));
    }

    @Override
    public ResponseDto<List<CmptCatalogEo>> queryTopCatalogs(CmptCatalogEo example) {
        return ResponseDto.success(store.catalogs.values().stream().filter(c -> ItemCenterStore.matches(example, c))
                .sorted(Comparator.comparing(CmptCatalogDto::getId)).map(c -> {
                    CmptCatalogEo eo = new CmptCatalogEo();
                    BeanUtils.copyProperties(c, eo);
                    return eo;
                }).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<List<TreeDto<CmptCatalogEo>>> queryCatalogTree(CmptCatalogEo example) {
        List<CmptCatalogEo> found = queryTopCatalogs(withoutParent(example)).getData();
        return ResponseDto.success(children(found, 0L));
    }

    private static CmptCatalogEo withoutParent(CmptCatalogEo example) {
        CmptCatalogEo copy = new CmptCatalogEo();
        BeanUtils.copyProperties(example, copy);
        copy.setParentId(null);
        return copy;
    }

    private static List<TreeDto<CmptCatalogEo>> children(List<CmptCatalogEo> catalogs, Long parentId) {
        return catalogs.stream().filter(c -> parentId.equals(c.getParentId()))
                .sorted(Comparator.comparing((CmptCatalogEo c) -> c.getSort() == null ? 0 : c.getSort()).thenComparing(CmptCatalogEo::getId))
                .map(c -> {
                    TreeDto<CmptCatalogEo> node = new TreeDto<>();
                    node.setNode(c);
                    node.setChildren(children(catalogs, c.getId()));
                    return node;
                }).collect(Collectors.toList());
    }
}
