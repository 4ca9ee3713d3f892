/*
 * Holds one rebate policy row for easypoi import and export. It implements ExcelDto, so lists of
 * it fit ExcelDataRender.render. Columns run in orderNum order from rowNo at 1 to validateEndDate
 * at 9, and id is excluded.
 */
package com.valderex.app.trade.excel.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.valderex.app.trade.excel.ExcelDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ReturnBenefitExcelDto implements Serializable,ExcelDto {

	/**
	 * rowNo is text here, unlike the Integer rowNo of PriceExcelDto.
	 */
	@Excel(name = "序号", orderNum = "1")
	private String rowNo;
	
	@ExcelIgnore	
	private String id;

	@Excel(name = "返利政策编码*", orderNum = "2", width = 25)
	private String code;

	@Excel(name = "返利政策名称*", orderNum = "3", width = 25)
	private String name;

	@Excel(name = "组织编码*", orderNum = "4", width = 20)
	private String orgCode;

	@Excel(name = "组织名称", orderNum = "5", width = 20)
	private String orgName;

	/**
	 * easypoi replace pairs map stored codes to display text and back. Type 1 is shown as 返钱, 2 as
	 * 返物 and 3 as 返积分, and those labels read back as the codes.
	 */
	@Excel(name = "返利类型*", replace = {"返钱_1", "返物_2", "返积分_3" }, orderNum = "6")
	private String type;

	/**
	 * BigDecimal keeps the amount exact here; SheetCreator would write it as a double.
	 */
	@Excel(name = "数量（返钱返积分必填）", orderNum = "7")
	private BigDecimal num;

	/**
	 * Both validity times use the pattern yyyy-MM-dd HH:mm:ss.
	 */
	@Excel(name = "有效期开始时间（返积分必填）", orderNum = "8", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	private Date validateBeginDate;

	@Excel(name = "有效期结束时间（返积分必填）", orderNum = "9", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	private Date validateEndDate;
	
	public String getId() {
		return id;
	}

	public String getRowNo() {
		return rowNo;
	}

	public void setRowNo(String rowNo) {
		this.rowNo = rowNo;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public BigDecimal getNum() {
		return num;
	}

	public void setNum(BigDecimal num) {
		this.num = num;
	}

	public Date getValidateBeginDate() {
		return validateBeginDate;
	}

	public void setValidateBeginDate(Date validateBeginDate) {
		this.validateBeginDate = validateBeginDate;
	}

	public Date getValidateEndDate() {
		return validateEndDate;
	}

	public void setValidateEndDate(Date validateEndDate) {
		this.validateEndDate = validateEndDate;
	}
	

}
