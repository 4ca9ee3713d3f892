/*
 * Records one replaced stock-in bill as four plain fields: its id, the old bill number, and who
 * changed it and when. Instances sit in the backAuditStockInDtos list of StockInDetailRespDto.
 */
package com.valderex.app.trade.dto.stockIn;

import java.io.Serializable;
import java.util.Date;

/**
 * A stock-in bill that a reverse audit replaced.
 */
public class BackAuditStockInDto implements Serializable {

    private Long id;
    private String oldInNo;
    /**
     * java.util.Date is mutable and the setter keeps the given reference, so changing that Date
     * afterwards changes this record too.
     */
    private Date updateTime;
    private String updatePerson;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOldInNo() {
        return oldInNo;
    }

    public void setOldInNo(String oldInNo) {
        this.oldInNo = oldInNo;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdatePerson() {
        return updatePerson;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson;
    }
}
