package com.dtyunxi.yundt.center.item.dto;

import com.dtyunxi.yundt.center.item.dto.response.ItemSkuDto;
import com.dtyunxi.yundt.center.item.eo.ItemDetailEo;
import com.dtyunxi.yundt.center.item.eo.RItemPropEo;
import com.dtyunxi.yundt.cmpt.media.eo.CmptMediaEo;
import lombok.Data;

import java.util.List;

/**
 * Stand-in for the item centre's item with its properties, skus, pictures (item and sku) and detail; fileUrl is its main picture,
 * logisticsType how it is delivered (1 by logistics, 2 picked up).
 */
@Data
public class ItemDto {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private Long productId;
    private Long catalogId;
    private String code;
    private String name;
    private String alias;
    private Integer isVirtual;
    private Integer isReturn;
    private Integer isExchange;
    private Integer status;
    private Integer logisticsType;
    private String fileUrl;
    private List<RItemPropEo> itemPropList;
    private List<ItemSkuDto> skuList;
    private List<CmptMediaEo> mediaList;
    private ItemDetailEo itemDetailEo;
}
