package com.dtyunxi.yundt.center.item.dto.query;

import lombok.Data;

/**
 * Stand-in for the item centre's commodity page query; itemType 0 keeps the commodities bought from suppliers, sortQueryType 1 or 2 those not yet in the purchase or sell sort.
 */
@Data
public class ItemOperatorPageDto {

    private Long tenantId;
    private String itemName;
    private Long catalogId;
    private Integer status;
    private Integer isExchange;
    private Integer itemType;
    private Integer sortQueryType;
    private Integer pageNum;
    private Integer pageSize;
}
