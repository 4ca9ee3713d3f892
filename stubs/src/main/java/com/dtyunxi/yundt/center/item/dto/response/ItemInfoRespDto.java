package com.dtyunxi.yundt.center.item.dto.response;

import lombok.Data;

/**
 * Stand-in for the item centre's sku information: the sku, its item, units, ERP material id and pictures (the
 * item's main picture and the sku's).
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
    private String itemImageUrl;
    private String skuImageUrl;
}
