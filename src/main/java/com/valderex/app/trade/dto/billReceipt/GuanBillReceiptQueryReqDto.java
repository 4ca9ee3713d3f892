/*
 * Holds the paging and filter values of a receipt page query. Every field is boxed or a reference,
 * so each one starts as null and a caller can leave any filter out. Only getters and setters act
 * on them, and this class applies no defaults or range checks.
 */
package com.valderex.app.trade.dto.billReceipt;

import java.io.Serializable;
import java.util.Date;

/**
 * Query of the receipt pages: tenant, status, bill number, customer name and business days.
 */
public class GuanBillReceiptQueryReqDto implements Serializable {

    /**
     * Page number and size are Integer rather than int, so a value that was never set reads as
     * null, not 0.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private Integer status;
    private String billNo;
    private String customerName;
    /**
     * The range is two java.util.Date values, unlike the String dates in the receipt response.
     * This class does not check that the start comes before the end.
     */
    private Date billStartDate;
    private Date billEndDate;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Date getBillStartDate() {
        return billStartDate;
    }

    public void setBillStartDate(Date billStartDate) {
        this.billStartDate = billStartDate;
    }

    public Date getBillEndDate() {
        return billEndDate;
    }

    public void setBillEndDate(Date billEndDate) {
        this.billEndDate = billEndDate;
    }
}
