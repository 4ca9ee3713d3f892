package com.dtyunxi.yundt.center.item.dto;

import com.dtyunxi.yundt.center.item.eo.ProductSkuEo;
import com.dtyunxi.yundt.center.item.eo.ProductSkuUnitEo;
import com.dtyunxi.yundt.center.item.eo.RProductPropEo;
import lombok.Data;

import java.util.List;

/**
 * Stand-in for the item centre's tenant product with its properties, skus and sku units.
 */
@Data
public class ProductDto {

    private Long id;
    private Long tenantId;
    private Long catalogId;
    private String code;
    private String name;
    private String simpleName;
    private Integer status;
    private List<RProductPropEo> productPropEoList;
    private List<ProductSkuEo> productSkuEoList;
    private List<ProductSkuUnitEo> productSkuUnitEoList;
}
