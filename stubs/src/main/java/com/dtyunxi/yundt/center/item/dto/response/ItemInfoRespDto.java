package com.dtyunxi.yundt.center.item.dto.response;

import lombok.Data;

/**
 * Stand-in for the item centre's sku information: the sku, its item, units and ERP material id.
 */
@Data
public class ItemInfoRespDto {

    private Long itemId;
    private String itemCode;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuName;
    private Long catalogId;
    private String unitStrs;
    private String thirdPartyBusiId;
}
