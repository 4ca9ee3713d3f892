package com.valderex.app.trade.dto.saleStockOut;

import java.io.Serializable;

/**
 * A sale stock-out bill to act on; status 2 with a remark voids it instead of deleting it.
 */
public class SaleStockOutReqDto implements Serializable {

    private Long id;
    /**
     * Boxed Integer, so a request without status leaves it null, which matches no status value.
     */
    private Integer status;
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
