/*
 * Describes one line of a stock-in bill for display, with quantities in two units, prices and the
 * stock levels before and after. It is the element type of stockInInfoDtos in
 * StockInDetailRespDto. Every value is stored as given and none is derived from another.
 * conversionRate, outOrInNum and outorinAccountNum therefore agree only if the filler keeps them
 * so.
 */
package com.valderex.app.trade.dto.stockIn;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item of a stock-in bill with the stock before and now.
 */
public class StockInInfoDto implements Serializable {

    /**
     * The line's own id is kept apart from itemOperatorId; nothing here relates the two.
     */
    private Long id;
    private Long itemOperatorId;
    private String itemName;
    private String skuCode;
    private String skuName;
    private String catalogName;
    private String busiUnit;
    private String accountUnit;
    private String imgUrl;
    /**
     * conversionRate is a BigDecimal here but a String in StockInInfoReqDto and
     * StockInUpdateItemDto. Mapping between request and response lines needs a parse or format
     * step.
     */
    private BigDecimal conversionRate;
    private BigDecimal outOrInNum;
    /**
     * outorinAccountNum is spelled with a lower-case "orin", unlike outOrInNum. Its getter and
     * setter follow that spelling, so name-based mappers and serialized names must match it
     * exactly.
     */
    private BigDecimal outorinAccountNum;
    /**
     * itemTotalPrice is numeric, while itemPrice and accountNum are Strings. Only the total can be
     * used in arithmetic without parsing.
     */
    private BigDecimal itemTotalPrice;
    private String itemPrice;
    /**
     * beginStock and endStock are separate stored values; neither is computed here from the other
     * and outOrInNum.
     */
    private BigDecimal beginStock;
    private BigDecimal endStock;
    private String accountNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItemOperatorId() {
        return itemOperatorId;
    }

    public void setItemOperatorId(Long itemOperatorId) {
        this.itemOperatorId = itemOperatorId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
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

    public BigDecimal getOutOrInNum() {
        return outOrInNum;
    }

    public void setOutOrInNum(BigDecimal outOrInNum) {
        this.outOrInNum = outOrInNum;
    }

    public BigDecimal getOutorinAccountNum() {
        return outorinAccountNum;
    }

    public void setOutorinAccountNum(BigDecimal outorinAccountNum) {
        this.outorinAccountNum = outorinAccountNum;
    }

    public BigDecimal getItemTotalPrice() {
        return itemTotalPrice;
    }

    public void setItemTotalPrice(BigDecimal itemTotalPrice) {
        this.itemTotalPrice = itemTotalPrice;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public BigDecimal getBeginStock() {
        return beginStock;
    }

    public void setBeginStock(BigDecimal beginStock) {
        this.beginStock = beginStock;
    }

    public BigDecimal getEndStock() {
        return endStock;
    }

    public void setEndStock(BigDecimal endStock) {
        this.endStock = endStock;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }
}
