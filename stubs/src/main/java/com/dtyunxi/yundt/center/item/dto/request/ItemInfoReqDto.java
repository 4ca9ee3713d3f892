package com.dtyunxi.yundt.center.item.dto.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the item centre's item query: SKU ids as a comma-joined list.
 */
@Data
public class ItemInfoReqDto implements Serializable {

    private String skuIdStrs;
}
