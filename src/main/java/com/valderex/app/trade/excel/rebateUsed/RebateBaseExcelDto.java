/*
 * Holds the header fields of a rebate usage export (返利使用情况表头): serial id, rebate policy code, name
 * and type, customer name and business date. It is a plain bean of private fields with getter and
 * setter pairs and no checks. Every field starts null and takes whatever value a setter is given,
 * null included.
 */
package com.valderex.app.trade.excel.rebateUsed;

import com.dtyunxi.vo.BaseVo;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * <p>
 * 返利使用情况表头
 * </p>
 *
 */

public class RebateBaseExcelDto extends BaseVo {
    /**
     * Serial number (流水号), held as a boxed Long, so it stays null until setId is called.
     */
    @ApiModelProperty(name = "id", value = "流水号")
    private Long id;
    @ApiModelProperty(name = "rebateCode", value = "返利政策编码")
    private String rebateCode;
    @ApiModelProperty(name = "rebateName", value = "返利政策名称（折扣项目）")
    private String rebateName;
    @ApiModelProperty(name = "rebateType", value = "返利类型")
    private String rebateType;
    @ApiModelProperty(name = "customerName", value = "客户名字")
    private String customerName;
    @ApiModelProperty(name = "businessDate", value = "业务发生日期")
    private Date businessDate;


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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing that object outside also changes
     * this header.
     */
    public Date getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }
}
