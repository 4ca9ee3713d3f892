/*
 * Maps one row of the customer sheet to fields through easypoi @Excel annotations: name is the
 * header text a column is matched by, orderNum places the column and width sizes it. Every field
 * is a String.
 */
package com.valderex.app.trade.excel.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.valderex.app.trade.excel.ExcelDto;

import java.io.Serializable;

/**
 * 客户明细: one customer of a rebate policy, in the columns the import checks.
 */
public class ReturnCustomerExcelDto implements Serializable,ExcelDto {

	/**
	 * Has no width, so easypoi's default applies, and it has no asterisk in its header, unlike the
	 * next three columns.
	 */
	@Excel(name = "序号", orderNum = "1")
	private String rowNo;

	@Excel(name = "返利政策编码*", orderNum = "2", width = 25)
	private String code;

	@Excel(name = "返利政策名称*", orderNum = "3", width = 25)
	private String name;

	@Excel(name = "客户编码*", orderNum = "4", width = 25)
	private String customerCode;

	@Excel(name = "客户名称", orderNum = "5", width = 25)
	private String customerName;

	public String getRowNo() {
		return rowNo;
	}

	public void setRowNo(String rowNo) {
		this.rowNo = rowNo;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
}
