/*
 * Holds only the id of the item to look up; a null id is stored as is.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;

/**
 * The item to show.
 */
public class ItemQueryDetailReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
