/*
 * Holds one body row of the points rebate usage export (返利（积分）具体使用情况表体): row number, serial id,
 * rebate policy fields, initial, consumed and remaining points, customer, a usage remark and the
 * business date. It carries the same six fields as RebateBaseExcelDto plus its own without
 * extending it, and implements ExcelDto like the money row. All fields are private with plain
 * getters and setters. None is derived or checked, so the caller sets leftPoint rather than it
 * being computed from the other two point fields.
 */
package com.valderex.app.trade.excel.rebateUsed;

import com.dtyunxi.vo.BaseVo;
import com.valderex.app.trade.excel.ExcelDto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 返利（积分）具体使用情况表体
 * </p>
 *
 */

public class RebatePointUsedRecordExcelDto extends BaseVo  implements ExcelDto {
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
     * Points at the start of the account period (账期初始积分), held as a BigDecimal, so fractional
     * point values are kept exactly.
     */
    @ApiModelProperty(name = "initialPoint", value = "账期初始积分")
    private BigDecimal initialPoint;
    /**
     * Points consumed (积分消费额（出账）), stored as a String while initialPoint and leftPoint are
     * BigDecimal, so no sum across the three is possible without parsing.
     */
    @ApiModelProperty(name = "consumePoint", value = "积分消费额（出账）")
    private String consumePoint;
    @ApiModelProperty(name = "leftPoint", value = "剩余积分")
    private BigDecimal leftPoint;
    @ApiModelProperty(name = "customerName", value = "客户名字")
    private String customerName;
    /**
     * Free-text usage note (使用情况), in the place where the money row has orderNo instead.
     */
    @ApiModelProperty(name = "remark", value = "使用情况")
    private String remark;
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

    public BigDecimal getInitialPoint() {
        return initialPoint;
    }

    public void setInitialPoint(BigDecimal initialPoint) {
        this.initialPoint = initialPoint;
    }

    public String getConsumePoint() {
        return consumePoint;
    }

    public void setConsumePoint(String consumePoint) {
        this.consumePoint = consumePoint;
    }

    public BigDecimal getLeftPoint() {
        return leftPoint;
    }

    public void setLeftPoint(BigDecimal leftPoint) {
        this.leftPoint = leftPoint;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }
}
