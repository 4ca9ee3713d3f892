/*
 * Plain serializable holder for one row of a sku listing. Each field is set through its setter and
 * read back through its getter, with no checks, defaults or derived values, so every field stays
 * null until it is set.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One sku row with its picture and the names of its units after the first.
 */
public class ItemSkuPageQueryResDto implements Serializable {

    private Long itemId;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuName;
    private Long catalogId;
    /**
     * Kept as BigDecimal so a price such as 0.10 keeps its exact decimal digits. Compare prices
     * with compareTo, because equals treats 2.0 and 2.00 as different.
     */
    private BigDecimal sellPrice;
    private String itemPic;
    private List<String> unitStrs;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    /**
     * Returns the list held by this object, not a copy, so adding to the returned list changes
     * this row.
     */
    public List<String> getUnitStrs() {
        return unitStrs;
    }

    public void setUnitStrs(List<String> unitStrs) {
        this.unitStrs = unitStrs;
    }
}
