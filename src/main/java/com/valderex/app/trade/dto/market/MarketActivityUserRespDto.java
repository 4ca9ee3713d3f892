/*
 * Pairs a user's Long id with a name; the id has the same type as the userId filter of the
 * activity list request.
 */
package com.valderex.app.trade.dto.market;

import java.io.Serializable;

/**
 * A user who may create marketing activities.
 */
public class MarketActivityUserRespDto implements Serializable {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
