/*
 * Plain two-field request in which id selects the bill and remark carries the text. Neither value
 * is checked here, so a null id or an empty remark reaches getId and getRemark unchanged.
 */
package com.valderex.app.trade.dto.stockIn;

import java.io.Serializable;

/**
 * A stocked-in bill to void, with the reason.
 */
public class DiscardStockInReqDto implements Serializable {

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
