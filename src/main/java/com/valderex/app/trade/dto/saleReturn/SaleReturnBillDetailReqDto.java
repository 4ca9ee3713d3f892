package com.valderex.app.trade.dto.saleReturn;

import java.io.Serializable;

/**
 * The id of a sale return.
 */
public class SaleReturnBillDetailReqDto implements Serializable {

    /**
     * Boxed, so a request without an id leaves it null.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
