package com.dtyunxi.yundt.center.item.dto.query;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * Stand-in for the item centre's sku query (catalog, name or code, org, skus, status, page) and its result rows: a sku with its item, pictures, unit ids and conversion factors (comma-joined in unit order).
 */
@Data
public class ItemSkuForActivityDto {

    private Long catalogId;
    private String codeOrName;
    private Long orgId;
    private List<Long> skuIds;
    private Integer status;
    private Integer pageNum;
    private Integer pageSize;
    private Long itemId;
    private String itemCode;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuName;
    private BigDecimal sellPrice;
    private BigDecimal marketPrice;
    private String fileUrl;
    private String skuFileUrl;
    private String unitStrs;
    private String conversionFactorStr;
    private String thirdPartyBusiId;
}
