/*
 * Holds one export line on how a goods rebate was used: the policy, its initial, used and left
 * amounts, and the customer, order and date of the use. It extends BaseVo and implements ExcelDto.
 * It has no @Excel annotations, so its columns must be placed by property name.
 */
package com.valderex.app.trade.excel.rebateUsed;

import com.dtyunxi.vo.BaseVo;
import com.valderex.app.trade.excel.ExcelDto;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 返利（返物）具体使用情况表体
 */
public class RebateItemUsedRecordExcelDto extends BaseVo implements ExcelDto {

    private Integer rowNo;
    private Long id;
    private String rebateCode;
    private String rebateName;
    /**
     * Text, not a code, so the exported cell shows whatever string the producer set.
     */
    private String rebateType;
    private BigDecimal initialAmount;
    /**
     * A String while initialAmount and leftAmount are BigDecimal, so no arithmetic ties the three:
     * with initial 100 and used "30", the producer must itself set left to 70, since nothing here
     * checks it.
     */
    private String usedAmount;
    private BigDecimal leftAmount;
    private String customerName;
    private String orderNo;
    /**
     * A mutable Date kept by reference.
     */
    private Date businessDate;

    public Integer getRowNo() {
        return rowNo;
    }

    public void setRowNo(Integer rowNo) {
        this.rowNo = rowNo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getRebateType() {
        return rebateType;
    }

    public void setRebateType(String rebateType) {
        this.rebateType = rebateType;
    }

    public BigDecimal getInitialAmount() {
        return initialAmount;
    }

    public void setInitialAmount(BigDecimal initialAmount) {
        this.initialAmount = initialAmount;
    }

    public String getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(String usedAmount) {
        this.usedAmount = usedAmount;
    }

    public BigDecimal getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(BigDecimal leftAmount) {
        this.leftAmount = leftAmount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Date getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }
}
