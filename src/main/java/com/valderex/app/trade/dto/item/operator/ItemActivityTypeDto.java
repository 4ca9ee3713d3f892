/*
 * Pairs an id with an Integer activityType code. Both are null until set, and nothing here limits
 * which codes are allowed.
 */
package com.valderex.app.trade.dto.item.operator;

import java.io.Serializable;

/**
 * A way an activity gives its benefit.
 */
public class ItemActivityTypeDto implements Serializable {

    private Long id;
    private Integer activityType;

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
}
