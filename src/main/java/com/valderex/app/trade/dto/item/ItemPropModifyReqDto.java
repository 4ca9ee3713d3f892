package com.valderex.app.trade.dto.item;

import java.io.Serializable;

/**
 * An item property as sent with a modify request.
 */
public class ItemPropModifyReqDto extends ItemPropBaseDto implements Serializable {

    /**
     * As a subclass it also fits the ItemPropBaseDto lists of the add and init types.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
