/*
 * Holds one body row of the money or discount rebate usage export (返利（返钱）折扣具体使用情况表体): row number,
 * serial id, rebate policy fields, the starting, used and remaining amounts, customer, order
 * number and business date. It repeats all six fields of RebateBaseExcelDto rather than extending
 * it, and implements ExcelDto so it can be passed where that type is expected. Each field is
 * private with a plain getter and setter. Nothing is derived or checked, so leftBalance is not
 * computed here from initialBalance and usedBalance.
 */
package com.valderex.app.trade.excel.rebateUsed;

import com.dtyunxi.vo.BaseVo;
import com.valderex.app.trade.excel.ExcelDto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 返利（返钱）折扣具体使用情况表体
 * </p>
 *
 */

public class RebateMoneyUsedRecordExcelDto extends BaseVo implements ExcelDto {
    /**
     * Row number (编号) for the export, held as a boxed Integer that stays null until setRowNo is
     * called.
     */
    @ApiModelProperty(name = "rowNo", value = "编号")
    private Integer rowNo;
    @ApiModelProperty(name = "id", value = "流水号")
    private Long id;
    @ApiModelProperty(name = "rebateCode", value = "返利政策编码")
    private String rebateCode;
    @ApiModelProperty(name = "rebateName", value = "返利政策名称（折扣项目）")
    private String rebateName;
    @ApiModelProperty(name = "rebateType", value = "返利类型")
    private String rebateType;
    /**
     * Starting amount, documented under the name rebateBalance while the field and its accessors
     * use initialBalance.
     */
    @ApiModelProperty(name = "rebateBalance", value = "返钱（折扣）资产")
    private BigDecimal initialBalance;
    /**
     * Used amount kept as a String, unlike the BigDecimal amounts on either side, so nothing here
     * can do arithmetic with it or compare it with initialBalance minus leftBalance.
     */
    @ApiModelProperty(name = "usedBalance", value = "使用（已兑换）资产")
    private String usedBalance;
    @ApiModelProperty(name = "leftBalance", value = "剩余（返钱/折扣）资产")
    private BigDecimal leftBalance;
    @ApiModelProperty(name = "customerName", value = "客户名字")
    private String customerName;
    @ApiModelProperty(name = "orderNo", value = "订单号")
    private String orderNo;
    @ApiModelProperty(name = "businessDate", value = "业务发生日期")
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

    public BigDecimal getInitialBalance() {
        return initialBalance;
    }

    public void setInitialBalance(BigDecimal initialBalance) {
        this.initialBalance = initialBalance;
    }

    public String getUsedBalance() {
        return usedBalance;
    }

    public void setUsedBalance(String usedBalance) {
        this.usedBalance = usedBalance;
    }

    public BigDecimal getLeftBalance() {
        return leftBalance;
    }

    public void setLeftBalance(BigDecimal leftBalance) {
        this.leftBalance = leftBalance;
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
