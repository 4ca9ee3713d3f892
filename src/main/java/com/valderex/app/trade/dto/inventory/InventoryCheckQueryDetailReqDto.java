package com.valderex.app.trade.dto.inventory;

import java.io.Serializable;

/**
 * The stock count whose header is shown.
 */
public class InventoryCheckQueryDetailReqDto implements Serializable {

    /**
     * Holds only the id; paging of the count's lines comes with InventoryCheckDetailReqDto
     * instead.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
