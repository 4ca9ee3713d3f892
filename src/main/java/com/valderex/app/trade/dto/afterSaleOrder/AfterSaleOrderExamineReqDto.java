/*
 * Carries one audit decision for an after-sale order: the order id, the status code, a free-text
 * remark and optional images. The image list reuses the same media type that after-sale orders
 * carry.
 */
package com.valderex.app.trade.dto.afterSaleOrder;

import java.io.Serializable;
import java.util.List;

/**
 * An after-sale audit: status 2 approves, another rejects.
 */
public class AfterSaleOrderExamineReqDto implements Serializable {

    private Long afterSaleOrderId;
    /**
     * Boxed Integer, so an unset status arrives as null rather than any code.
     */
    private Integer status;
    private String auditRemark;
    /**
     * A list of AfterSaleOrderMediaDto. The getter returns the list object itself, so changes made
     * through it change this request.
     */
    private List<AfterSaleOrderMediaDto> mediaDtos;

    public Long getAfterSaleOrderId() {
        return afterSaleOrderId;
    }

    public void setAfterSaleOrderId(Long afterSaleOrderId) {
        this.afterSaleOrderId = afterSaleOrderId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public List<AfterSaleOrderMediaDto> getMediaDtos() {
        return mediaDtos;
    }

    public void setMediaDtos(List<AfterSaleOrderMediaDto> mediaDtos) {
        this.mediaDtos = mediaDtos;
    }
}
