/*
 * Wraps the single commodity id a lookup needs, held as a nullable Long.
 */
package com.valderex.app.trade.dto.commodity;

import java.io.Serializable;

/**
 * The commodity to show.
 */
public class CommodityIdReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
