/*
 * Holds the paging values and every filter a caller can send for the stock in/out detail report.
 * All fields are boxed types, Strings or Dates, so any filter left out stays null. Nothing here
 * checks that values are in range or that the two dates are in order.
 */
package com.valderex.app.trade.dto.report.storage;

import java.io.Serializable;
import java.util.Date;

/**
 * Query of the stock in/out detail report: days, in (2) or out (1), shop, bill numbers, item
 * and operator.
 */
public class InOutStoragePageReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Date statisticsBeginDate;
    private Date statisticsEndDate;
    /**
     * Stored without a range check, so a value other than 1 or 2 is kept as is, and null leaves
     * the direction unset.
     */
    private Integer operationType;
    private Long shopId;
    private String outOrInNo;
    private String associateNo;
    /**
     * Tenant and shop are separate ids; setting one does not fill or check the other.
     */
    private Long tenantId;
    private String itemName;
    /**
     * Numeric item id, a Long here, while the stock report row holds a field of the same name as a
     * String, so passing one to the other needs a conversion.
     */
    private Long itemOperatorId;
    /**
     * Text filter, separate from the numeric itemOperatorId.
     */
    private String operator;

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

    public Date getStatisticsBeginDate() {
        return statisticsBeginDate;
    }

    public void setStatisticsBeginDate(Date statisticsBeginDate) {
        this.statisticsBeginDate = statisticsBeginDate;
    }

    public Date getStatisticsEndDate() {
        return statisticsEndDate;
    }

    public void setStatisticsEndDate(Date statisticsEndDate) {
        this.statisticsEndDate = statisticsEndDate;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getOutOrInNo() {
        return outOrInNo;
    }

    public void setOutOrInNo(String outOrInNo) {
        this.outOrInNo = outOrInNo;
    }

    public String getAssociateNo() {
        return associateNo;
    }

    public void setAssociateNo(String associateNo) {
        this.associateNo = associateNo;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Long getItemOperatorId() {
        return itemOperatorId;
    }

    public void setItemOperatorId(Long itemOperatorId) {
        this.itemOperatorId = itemOperatorId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
