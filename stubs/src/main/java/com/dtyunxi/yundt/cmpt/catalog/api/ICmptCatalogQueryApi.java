package com.dtyunxi.yundt.cmpt.catalog.api;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.cmpt.catalog.dto.response.CmptCatalogDto;
import com.dtyunxi.yundt.commons.dto.TreeDto;
import com.dtyunxi.yundt.cmpt.catalog.eo.CmptCatalogEo;

import java.util.List;

/**
 * Stand-in for the catalog component's query service.
 */
public interface ICmptCatalogQueryApi {

    ResponseDto<CmptCatalogDto> queryCatalogById(Long id);

    ResponseDto<List<CmptCatalogEo>> queryTopCatalogs(CmptCatalogEo example);

    /** The catalogs matching the example's given fields as a tree: the top ones (parent 0), each with the ones below it, in sort order. */
    ResponseDto<List<TreeDto<CmptCatalogEo>>> queryCatalogTree(CmptCatalogEo example);
}
