/*
 * Wraps a single boxed receipt id, which stays null until setId is called.
 */
package com.valderex.app.trade.dto.billReceipt;

import java.io.Serializable;

/**
 * The id of a receipt.
 */
public class GuanBillReceiptDetailReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
