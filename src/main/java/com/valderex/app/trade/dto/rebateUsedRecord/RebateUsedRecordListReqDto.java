/*
 * Request bean for a paged list of rebate usage records, filtered by rebate type, code, name and
 * customer name.
 */
package com.valderex.app.trade.dto.rebateUsedRecord;

import java.io.Serializable;

/**
 * Query of rebate usage pages; rebateType picks the export: 1 money, 2 items, other points.
 */
public class RebateUsedRecordListReqDto implements Serializable {

    /**
     * Boxed, so omitted paging arrives as null rather than 0.
     */
    private Integer pageNum;
    private Integer pageSize;
    /**
     * Kept as a nullable Integer with no range check. This class never branches on it, so any
     * mapping of its values is applied by whatever reads it.
     */
    private Integer rebateType;
    private String rebateCode;
    private String rebateName;
    private String customerName;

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

    public Integer getRebateType() {
        return rebateType;
    }

    public void setRebateType(Integer rebateType) {
        this.rebateType = rebateType;
    }

    public String getRebateCode() {
        return rebateCode;
    }

    public void setRebateCode(String rebateCode) {
        this.rebateCode = rebateCode;
    }

    public String getRebateName() {
        return rebateName;
    }

    public void setRebateName(String rebateName) {
        this.rebateName = rebateName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
