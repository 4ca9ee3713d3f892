/*
 * Describes one item line of a bill with its identifiers, units, quantities, prices, stock and
 * point figures. It is the line type of both SaleStockOutAddReqDto and SaleStockOutDetailRespDto,
 * so a detail's lines can be placed in an add request without conversion. Getters and setters are
 * plain, and no field is computed from another.
 */
package com.valderex.app.trade.dto.saleStockOut;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item of a sale stock-out bill.
 */
public class SaleStockOutItemDto implements Serializable {

    /**
     * itemOperatorId, itemId, skuId and catalogId are separate nullable Longs; nothing here checks
     * that the SKU belongs to the item or the item to the catalog.
     */
    private Long itemOperatorId;
    private Long itemId;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuName;
    private Long catalogId;
    private String catalogName;
    /**
     * busiUnit and accountUnit are free text, and conversionRate is not applied to any quantity
     * here; any conversion between units happens in the code that fills or reads the line.
     */
    private String busiUnit;
    private String accountUnit;
    private String imgUrl;
    private BigDecimal conversionRate;
    /**
     * itemNum and outOrInNum are both stored as given; neither is derived from the other or from
     * conversionRate.
     */
    private BigDecimal itemNum;
    private BigDecimal outOrInNum;
    private BigDecimal itemPrice;
    /**
     * itemTotalPrice is not computed from itemPrice and a quantity in this class, so a caller that
     * changes a price or a quantity must also set the total.
     */
    private BigDecimal itemTotalPrice;
    private BigDecimal beginStock;
    /**
     * isGifts is an Integer, so it may be null as well as any int value.
     */
    private Integer isGifts;
    /**
     * The point and price figures are BigDecimal and keep their scale, so compare them with
     * compareTo: 1.5 and 1.50 compare as 0 but are not equal by equals.
     */
    private BigDecimal activityPoints;
    private BigDecimal activityMaxPoints;
    private BigDecimal recountPrice;

    public Long getItemOperatorId() {
        return itemOperatorId;
    }

    public void setItemOperatorId(Long itemOperatorId) {
        this.itemOperatorId = itemOperatorId;
    }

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

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public BigDecimal getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(BigDecimal conversionRate) {
        this.conversionRate = conversionRate;
    }

    public BigDecimal getItemNum() {
        return itemNum;
    }

    public void setItemNum(BigDecimal itemNum) {
        this.itemNum = itemNum;
    }

    public BigDecimal getOutOrInNum() {
        return outOrInNum;
    }

    public void setOutOrInNum(BigDecimal outOrInNum) {
        this.outOrInNum = outOrInNum;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public BigDecimal getItemTotalPrice() {
        return itemTotalPrice;
    }

    public void setItemTotalPrice(BigDecimal itemTotalPrice) {
        this.itemTotalPrice = itemTotalPrice;
    }

    public BigDecimal getBeginStock() {
        return beginStock;
    }

    public void setBeginStock(BigDecimal beginStock) {
        this.beginStock = beginStock;
    }

    public Integer getIsGifts() {
        return isGifts;
    }

    public void setIsGifts(Integer isGifts) {
        this.isGifts = isGifts;
    }

    public BigDecimal getActivityPoints() {
        return activityPoints;
    }

    public void setActivityPoints(BigDecimal activityPoints) {
        this.activityPoints = activityPoints;
    }

    public BigDecimal getActivityMaxPoints() {
        return activityMaxPoints;
    }

    public void setActivityMaxPoints(BigDecimal activityMaxPoints) {
        this.activityMaxPoints = activityMaxPoints;
    }

    public BigDecimal getRecountPrice() {
        return recountPrice;
    }

    public void setRecountPrice(BigDecimal recountPrice) {
        this.recountPrice = recountPrice;
    }
}
