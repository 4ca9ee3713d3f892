/*
 * Wraps a list of log rows. The list is stored and returned as the same reference, and it is null
 * until set.
 */
package com.valderex.app.trade.dto.billReceipt;

import java.io.Serializable;
import java.util.List;

/**
 * The reverse-audit log of a receipt.
 */
public class AntiAuditReceiptRespDto implements Serializable {

    private List<BillLogDto> list;

    public List<BillLogDto> getList() {
        return list;
    }

    public void setList(List<BillLogDto> list) {
        this.list = list;
    }
}
