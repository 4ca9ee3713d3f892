/*
 * Flattens one sku with its item and catalog names, two picture fields, a pair of units with a
 * conversionRate, and a sellPrice. It also attaches two lists: pickup options as
 * ItemActivityWareHouseDto and activities as ItemActivityDetailDto. Every field is plain state
 * with no derived value, so nothing here keeps sellPrice in step with the prices inside those
 * lists. Getters return the stored lists and objects themselves, so changes made through them
 * alter this object.
 */
package com.valderex.app.trade.dto.item.operator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A sku priced for a customer, with its units, catalog, delivery points and activities.
 */
public class ItemWithActivityResDto implements Serializable {

    private Long itemId;
    private String itemCode;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuName;
    private Long catalogId;
    private String catalogName;
    /**
     * imgUrl and skuImgUrl are separate Strings, and neither falls back to the other here. A
     * reader that wants one when the other is null must handle that itself.
     */
    private String imgUrl;
    private String skuImgUrl;
    private String busiUnit;
    private String accountUnit;
    /**
     * conversionRate is stored alongside busiUnit and accountUnit but is not applied by this
     * class. For example, a rate of 12 stays 12, and no price or quantity is scaled by it.
     */
    private BigDecimal conversionRate;
    /**
     * Held as BigDecimal, so compare with compareTo: 10.0 and 10.00 are unequal under equals.
     */
    private BigDecimal sellPrice;
    /**
     * Null until set and returned without copying. A null list and an empty list are different
     * states, and a reader may need to handle both.
     */
    private List<ItemActivityWareHouseDto> itemActivityWareHouseDtos;
    private List<ItemActivityDetailDto> itemActivityDetailDtos;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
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

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSkuImgUrl() {
        return skuImgUrl;
    }

    public void setSkuImgUrl(String skuImgUrl) {
        this.skuImgUrl = skuImgUrl;
    }

    public String getBusiUnit() {
        return busiUnit;
    }

    public void setBusiUnit(String busiUnit) {
        this.busiUnit = busiUnit;
    }

    public String getAccountUnit() {
        return accountUnit;
    }

    public void setAccountUnit(String accountUnit) {
        this.accountUnit = accountUnit;
    }

    public BigDecimal getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(BigDecimal conversionRate) {
        this.conversionRate = conversionRate;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public List<ItemActivityWareHouseDto> getItemActivityWareHouseDtos() {
        return itemActivityWareHouseDtos;
    }

    public void setItemActivityWareHouseDtos(List<ItemActivityWareHouseDto> itemActivityWareHouseDtos) {
        this.itemActivityWareHouseDtos = itemActivityWareHouseDtos;
    }

    public List<ItemActivityDetailDto> getItemActivityDetailDtos() {
        return itemActivityDetailDtos;
    }

    public void setItemActivityDetailDtos(List<ItemActivityDetailDto> itemActivityDetailDtos) {
        this.itemActivityDetailDtos = itemActivityDetailDtos;
    }
}
