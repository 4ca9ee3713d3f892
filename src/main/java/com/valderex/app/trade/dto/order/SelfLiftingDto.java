/*
 * Pairs the id and display name of a pick-up point in a serializable bean. Both fields are
 * strings, unlike the Long ids of the order beans.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;

/**
 * A pick-up point.
 */
public class SelfLiftingDto implements Serializable {

    private String selfLiftingId;
    private String selfLiftingName;

    public String getSelfLiftingId() {
        return selfLiftingId;
    }

    public void setSelfLiftingId(String selfLiftingId) {
        this.selfLiftingId = selfLiftingId;
    }

    public String getSelfLiftingName() {
        return selfLiftingName;
    }

    public void setSelfLiftingName(String selfLiftingName) {
        this.selfLiftingName = selfLiftingName;
    }
}
