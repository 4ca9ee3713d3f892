package com.valderex.app.trade.dto.item;

import java.io.Serializable;

/**
 * The product a new item starts from.
 */
public class ItemInitReqDto implements Serializable {

    /**
     * This is the only input of the init step; ItemInitResDto carries the data taken from this
     * product.
     */
    private Long productId;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
}
