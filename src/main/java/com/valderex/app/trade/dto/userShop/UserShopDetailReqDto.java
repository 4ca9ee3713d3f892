package com.valderex.app.trade.dto.userShop;

import java.io.Serializable;

/**
 * The id of a shop.
 */
public class UserShopDetailReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
