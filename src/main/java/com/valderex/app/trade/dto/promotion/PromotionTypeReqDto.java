/*
 * Groups one Integer activity type with its rule list and its single-item price list; both lists
 * are stored by reference and start null.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;
import java.util.List;

/**
 * One activity type of a promotion (1 amount off over an amount ... 7 amount off each piece) with its rules.
 */
public class PromotionTypeReqDto implements Serializable {

    /**
     * Nullable Integer; switching on it or unboxing it while it is null throws
     * NullPointerException.
     */
    private Integer activityType;
    private List<PromotionTypeRuleReqDto> promotionTypeRuleReqDtoList;
    /**
     * Shares ActivityPromotionSingleItemDto with ActivityDetailDto, whose reducePrice is a String
     * and must be parsed before any arithmetic.
     */
    private List<ActivityPromotionSingleItemDto> activityPromotionSingleItemDtos;

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public List<PromotionTypeRuleReqDto> getPromotionTypeRuleReqDtoList() {
        return promotionTypeRuleReqDtoList;
    }

    public void setPromotionTypeRuleReqDtoList(List<PromotionTypeRuleReqDto> promotionTypeRuleReqDtoList) {
        this.promotionTypeRuleReqDtoList = promotionTypeRuleReqDtoList;
    }

    public List<ActivityPromotionSingleItemDto> getActivityPromotionSingleItemDtos() {
        return activityPromotionSingleItemDtos;
    }

    public void setActivityPromotionSingleItemDtos(List<ActivityPromotionSingleItemDto> activityPromotionSingleItemDtos) {
        this.activityPromotionSingleItemDtos = activityPromotionSingleItemDtos;
    }
}
