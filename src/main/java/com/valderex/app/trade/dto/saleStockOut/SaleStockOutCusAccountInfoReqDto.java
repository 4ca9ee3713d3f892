package com.valderex.app.trade.dto.saleStockOut;

import java.io.Serializable;

/**
 * The customer whose account a sale stock-out shows.
 */
public class SaleStockOutCusAccountInfoReqDto implements Serializable {

    /**
     * The only field. It is null when the request omits it, and nothing here rejects that.
     */
    private Long customerId;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }
}
