package com.dtyunxi.yundt.cmpt.catalog.api;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.cmpt.catalog.dto.response.CmptCatalogDto;
import com.dtyunxi.yundt.cmpt.catalog.eo.CmptCatalogEo;

import java.util.List;

/**
 * Stand-in for the catalog component's query service.
 */
public interface ICmptCatalogQueryApi {

    ResponseDto<CmptCatalogDto> queryCatalogById(Long id);

    ResponseDto<List<CmptCatalogEo>> queryTopCatalogs(CmptCatalogEo example);
}
