package com.dtyunxi.yundt.center.item.dto.response;

import com.dtyunxi.yundt.center.item.eo.ItemSkuUnitEo;
import com.dtyunxi.yundt.cmpt.media.eo.CmptMediaEo;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * Stand-in for the item centre's item sku with its picture and units.
 */
@Data
public class ItemSkuDto {

    private Long id;
    private Long itemId;
    private Long productSkuId;
    private String code;
    private String name;
    private BigDecimal sellPrice;
    private BigDecimal marketPrice;
    private Integer isChoose;
    private String thirdPartyBusiId;
    private CmptMediaEo mediaEo;
    private List<ItemSkuUnitEo> itemSkuUnitEos;
}
