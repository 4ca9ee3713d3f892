/*
 * Carries one log row that links an earlier bill to the bill that replaced it, by both id and
 * number, with a remark, the operator and a time. It is a plain bean with no checks, and every
 * field may be null.
 */
package com.valderex.app.trade.dto.billReceipt;

import java.io.Serializable;

/**
 * One reverse audit of a receipt: the old and the new bill.
 */
public class BillLogDto implements Serializable {

    private Long id;
    /**
     * The id and the number of each bill are kept as separate fields and are not checked against
     * each other.
     */
    private Long billId;
    private String billNo;
    private Long newBillId;
    private String newBillNo;
    private String remark;
    /**
     * operator and createTime are plain text; no format is imposed here.
     */
    private String operator;
    private String createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public Long getNewBillId() {
        return newBillId;
    }

    public void setNewBillId(Long newBillId) {
        this.newBillId = newBillId;
    }

    public String getNewBillNo() {
        return newBillNo;
    }

    public void setNewBillNo(String newBillNo) {
        this.newBillNo = newBillNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
