/*
 * Assembles what a detail view of one commodity needs: the stored fields of the add request, the
 * owning organisation, and display texts for catalog, status, sell type and exchange type. It also
 * holds the per-delivery-point prices, the activity to show and the pictures. It is filled field
 * by field through setters and read back through getters, with no logic between them.
 */
package com.valderex.app.trade.dto.commodity;

import com.valderex.app.trade.dto.market.MarketActivityShowDto;

import java.io.Serializable;
import java.util.List;

/**
 * A commodity with its status, catalog, prices at delivery points, marketing activity and pictures.
 */
public class CommodityDetailRespDto implements Serializable {

    private Long id;
    /**
     * The owner is held as orgId here, where the add request carries a tenantId instead.
     */
    private Long orgId;
    private String itemName;
    private String skuName;
    private Long catalogId;
    /**
     * catalogName is a display text next to catalogId; nothing here keeps the two consistent.
     */
    private String catalogName;
    private String busiUnit;
    private String accountUnit;
    private String conversionRate;
    /**
     * Prices, rate and point value stay Strings as in the add request, while each delivery-point
     * row in the list below carries its price as a BigDecimal.
     */
    private String sellPrice;
    private String stockPrice;
    private String exchangeIntegral;
    private Integer isSell;
    /**
     * isSell, isBuy and isExchange are boxed, so null means the value was never set rather than 0.
     */
    private Integer isBuy;
    private Integer isExchange;
    /**
     * status is the Integer code and commodityStatus is a separate String; both are set
     * independently, and nothing here derives one from the other.
     */
    private Integer status;
    private Integer enableActivity;
    /**
     * marketActivityId is kept apart from marketActivityShowDto, so either may be null without the
     * other.
     */
    private Long marketActivityId;
    private String commodityStatus;
    /**
     * exchangeType and sellType are Strings set alongside the Integer isExchange and isSell flags;
     * no code here derives them from those flags.
     */
    private String exchangeType;
    private String sellType;
    /**
     * The list setters keep the given references, so a caller that later changes a list changes
     * what the getter returns; a null list stays null.
     */
    private List<ActivityItemDeliveryPointPriceDto> activityItemDeliveryPointPriceDtoList;
    private MarketActivityShowDto marketActivityShowDto;
    private List<CmptMediaDto> cmptMediaDtos;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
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

    public String getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(String conversionRate) {
        this.conversionRate = conversionRate;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getStockPrice() {
        return stockPrice;
    }

    public void setStockPrice(String stockPrice) {
        this.stockPrice = stockPrice;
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

    public Long getMarketActivityId() {
        return marketActivityId;
    }

    public void setMarketActivityId(Long marketActivityId) {
        this.marketActivityId = marketActivityId;
    }

    public String getCommodityStatus() {
        return commodityStatus;
    }

    public void setCommodityStatus(String commodityStatus) {
        this.commodityStatus = commodityStatus;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getSellType() {
        return sellType;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public List<ActivityItemDeliveryPointPriceDto> getActivityItemDeliveryPointPriceDtoList() {
        return activityItemDeliveryPointPriceDtoList;
    }

    public void setActivityItemDeliveryPointPriceDtoList(List<ActivityItemDeliveryPointPriceDto> activityItemDeliveryPointPriceDtoList) {
        this.activityItemDeliveryPointPriceDtoList = activityItemDeliveryPointPriceDtoList;
    }

    public MarketActivityShowDto getMarketActivityShowDto() {
        return marketActivityShowDto;
    }

    public void setMarketActivityShowDto(MarketActivityShowDto marketActivityShowDto) {
        this.marketActivityShowDto = marketActivityShowDto;
    }

    public List<CmptMediaDto> getCmptMediaDtos() {
        return cmptMediaDtos;
    }

    public void setCmptMediaDtos(List<CmptMediaDto> cmptMediaDtos) {
        this.cmptMediaDtos = cmptMediaDtos;
    }
}
