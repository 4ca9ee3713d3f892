/*
 * Wraps a single promotion id, a nullable Long, as a serializable request.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;

/**
 * The id of a promotion.
 */
public class PromotionDetailReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
