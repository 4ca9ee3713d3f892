package com.dtyunxi.yundt.center.item.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.item.dto.ProductDto;

/**
 * Stand-in for the item centre's product query service.
 */
public interface IProductQueryApi {

    ResponseDto<ProductDto> loadDetailById(Long id);
}
