/*
 * Serializable holder for one gift line: the gift sku id, a price and a count, plus a nested
 * ItemGiftInfoDto kept by reference. No field is checked against another.
 */
package com.valderex.app.trade.dto.item.operator;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A gift of an activity, with the gift sku's item information.
 */
public class ItemActivityGiftDto implements Serializable {

    private Long activityTypeRuleId;
    private Long skuId;
    private BigDecimal itemPrice;
    /**
     * Held as Integer, so it is null until set. A line total built from itemPrice and itemNum
     * needs both to be non-null; for example, 2.50 multiplied by BigDecimal.valueOf(3) gives 7.50.
     */
    private Integer itemNum;
    private ItemGiftInfoDto itemGiftInfoDto;

    public Long getActivityTypeRuleId() {
        return activityTypeRuleId;
    }

    public void setActivityTypeRuleId(Long activityTypeRuleId) {
        this.activityTypeRuleId = activityTypeRuleId;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public Integer getItemNum() {
        return itemNum;
    }

    public void setItemNum(Integer itemNum) {
        this.itemNum = itemNum;
    }

    public ItemGiftInfoDto getItemGiftInfoDto() {
        return itemGiftInfoDto;
    }

    public void setItemGiftInfoDto(ItemGiftInfoDto itemGiftInfoDto) {
        this.itemGiftInfoDto = itemGiftInfoDto;
    }
}
