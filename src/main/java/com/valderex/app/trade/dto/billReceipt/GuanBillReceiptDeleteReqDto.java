/*
 * Carries a list of receipt ids, so one request can name several draft receipts for deletion at
 * once.
 */
package com.valderex.app.trade.dto.billReceipt;

import java.io.Serializable;
import java.util.List;

/**
 * The draft receipts to delete.
 */
public class GuanBillReceiptDeleteReqDto implements Serializable {

    /**
     * The list can be null or empty, since this class makes no check on it.
     */
    private List<Long> ids;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
