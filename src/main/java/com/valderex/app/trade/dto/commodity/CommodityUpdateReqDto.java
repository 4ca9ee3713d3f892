/*
 * Carries a commodity's edited values to the code that applies the update. It holds identity and
 * catalog, the two units, prices and points as unparsed text, integer flags, an optional market
 * activity and a list of media entries. Every field is a boxed or reference type, so a field left
 * unset arrives as null and can be told apart from zero.
 */
package com.valderex.app.trade.dto.commodity;

import com.valderex.app.trade.dto.market.MarketActivityDto;

import java.io.Serializable;
import java.util.List;

/**
 * A commodity's changed values; prices, rate and points come as text.
 */
public class CommodityUpdateReqDto implements Serializable {

    private Long id;
    private String itemName;
    private String skuName;
    private Long catalogId;
    private String busiUnit;
    private String accountUnit;
    /**
     * conversionRate, stockPrice, sellPrice and exchangeIntegral are Strings here.
     * CommodityStockDto holds the first two as BigDecimal, so the updater parses them and decides
     * how to handle malformed or empty text.
     */
    private String conversionRate;
    private String stockPrice;
    private String sellPrice;
    private String exchangeIntegral;
    /**
     * isSell, isBuy and isExchange are Integer flags. No allowed values are checked, so any int or
     * null is stored.
     */
    private Integer isSell;
    private Integer isBuy;
    private Integer isExchange;
    /**
     * status is stored as given, with no range check.
     */
    private Integer status;
    /**
     * enableActivity is kept apart from marketActivityDto, and this class does not require an
     * activity to be present when the flag is set.
     */
    private Integer enableActivity;
    /**
     * The activity object is held by reference, so later changes to it are visible through this
     * request.
     */
    private MarketActivityDto marketActivityDto;
    /**
     * The media list is stored and returned as the same reference with no copy. Null and an empty
     * list are both kept as given.
     */
    private List<CmptMediaDto> cmptMediaDtos;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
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

    public String getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(String conversionRate) {
        this.conversionRate = conversionRate;
    }

    public String getStockPrice() {
        return stockPrice;
    }

    public void setStockPrice(String stockPrice) {
        this.stockPrice = stockPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getExchangeIntegral() {
        return exchangeIntegral;
    }

    public void setExchangeIntegral(String exchangeIntegral) {
        this.exchangeIntegral = exchangeIntegral;
    }

    public Integer getIsSell() {
        return isSell;
    }

    public void setIsSell(Integer isSell) {
        this.isSell = isSell;
    }

    public Integer getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(Integer isBuy) {
        this.isBuy = isBuy;
    }

    public Integer getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(Integer isExchange) {
        this.isExchange = isExchange;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getEnableActivity() {
        return enableActivity;
    }

    public void setEnableActivity(Integer enableActivity) {
        this.enableActivity = enableActivity;
    }

    public MarketActivityDto getMarketActivityDto() {
        return marketActivityDto;
    }

    public void setMarketActivityDto(MarketActivityDto marketActivityDto) {
        this.marketActivityDto = marketActivityDto;
    }

    public List<CmptMediaDto> getCmptMediaDtos() {
        return cmptMediaDtos;
    }

    public void setCmptMediaDtos(List<CmptMediaDto> cmptMediaDtos) {
        this.cmptMediaDtos = cmptMediaDtos;
    }
}
