/*
 * Holds one rule as an id, an Integer activityType code and two BigDecimal amounts. All are stored
 * as given, with no check on the sign of either amount or on how the two relate.
 */
package com.valderex.app.trade.dto.item.operator;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A rule of an activity type: the condition and what it gives.
 */
public class ItemActivityTypeRuleDto implements Serializable {

    private Long id;
    private Integer activityType;
    /**
     * The JavaBean property derived from these accessors is spelled conditionNnum, so any code or
     * serializer that works by property name sees that exact spelling.
     */
    private BigDecimal conditionNnum;
    private BigDecimal resultNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public BigDecimal getConditionNnum() {
        return conditionNnum;
    }

    public void setConditionNnum(BigDecimal conditionNnum) {
        this.conditionNnum = conditionNnum;
    }

    public BigDecimal getResultNum() {
        return resultNum;
    }

    public void setResultNum(BigDecimal resultNum) {
        this.resultNum = resultNum;
    }
}
