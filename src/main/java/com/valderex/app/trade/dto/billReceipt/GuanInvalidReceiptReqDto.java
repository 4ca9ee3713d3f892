/*
 * Pairs the id of one receipt with a free-text remark. Both start as null and are only stored and
 * returned, never checked.
 */
package com.valderex.app.trade.dto.billReceipt;

import java.io.Serializable;

/**
 * A completed receipt to void, with the reason.
 */
public class GuanInvalidReceiptReqDto implements Serializable {

    private Long id;
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
