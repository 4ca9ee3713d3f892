/*
 * Pairs a bill's id and number with the oldId and oldOutOrInNo of an earlier bill, adding creator,
 * creation time and remark, all through plain getters and setters; it is the element type of
 * auditRecordDtos in SaleStockOutDetailRespDto.
 */
package com.valderex.app.trade.dto.saleStockOut;

import java.io.Serializable;

/**
 * A bill made by a reverse audit, with the bill it replaced.
 */
public class ReverseAuditRecordDto implements Serializable {

    private Long id;
    private String outOrInNo;
    private String createPerson;
    /**
     * The creation time is kept as text and never parsed here, so its format is whatever the code
     * that fills it writes.
     */
    private String createTime;
    private String remark;
    /**
     * oldId and oldOutOrInNo are set separately; nothing checks that they name the same bill.
     */
    private Long oldId;
    private String oldOutOrInNo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOutOrInNo() {
        return outOrInNo;
    }

    public void setOutOrInNo(String outOrInNo) {
        this.outOrInNo = outOrInNo;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getOldId() {
        return oldId;
    }

    public void setOldId(Long oldId) {
        this.oldId = oldId;
    }

    public String getOldOutOrInNo() {
        return oldOutOrInNo;
    }

    public void setOldOutOrInNo(String oldOutOrInNo) {
        this.oldOutOrInNo = oldOutOrInNo;
    }
}
