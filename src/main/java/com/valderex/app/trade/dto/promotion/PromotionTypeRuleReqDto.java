/*
 * Holds one rule as a BigDecimal condition and a BigDecimal result, plus a list of the gifts it
 * gives.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A rule of an activity type: the condition reached and the result given, with its gifts.
 */
public class PromotionTypeRuleReqDto implements Serializable {

    /**
     * Both amounts are BigDecimal, so fractional values fit; compare them with compareTo, not
     * equals, since equals also weighs scale.
     */
    private BigDecimal conditionNum;
    private BigDecimal resultNum;
    /**
     * Stored by reference and null until set; a rule with no gifts may carry either null or an
     * empty list.
     */
    private List<PromotionGiftReqDto> promotionGiftReqDtoList;

    public BigDecimal getConditionNum() {
        return conditionNum;
    }

    public void setConditionNum(BigDecimal conditionNum) {
        this.conditionNum = conditionNum;
    }

    public BigDecimal getResultNum() {
        return resultNum;
    }

    public void setResultNum(BigDecimal resultNum) {
        this.resultNum = resultNum;
    }

    public List<PromotionGiftReqDto> getPromotionGiftReqDtoList() {
        return promotionGiftReqDtoList;
    }

    public void setPromotionGiftReqDtoList(List<PromotionGiftReqDto> promotionGiftReqDtoList) {
        this.promotionGiftReqDtoList = promotionGiftReqDtoList;
    }
}
