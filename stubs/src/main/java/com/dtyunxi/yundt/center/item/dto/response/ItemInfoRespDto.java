package com.dtyunxi.yundt.center.item.dto.response;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the item centre's item (SKU) with its names.
 */
@Data
public class ItemInfoRespDto implements Serializable {

    private Long itemId;
    private Long skuId;
    private String skuCode;
    private String itemName;
    private String skuName;
}
