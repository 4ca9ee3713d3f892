/*
 * Groups three rebate lists, one each of ReturnBenefitExcelDto, ReturnCustomerExcelDto and
 * ReturnGoodsExcelDto. The plain accessors store and return each list exactly as given, and each
 * list is null until its setter is called.
 */
package com.valderex.app.trade.excel.dto;

import java.util.List;

public class ReturnBenefitDto {
	/**
	 * 返利政策
	 */
	private List<ReturnBenefitExcelDto> returnBenefitExcelDtoList;
	/**
	 * 优惠客户
	 */
	private List<ReturnCustomerExcelDto> returnCustomerExcelDtoList;
	/**
	 * 优惠商品
	 */
	private List<ReturnGoodsExcelDto> returnGoodsExcelDtoList;
	
	public List<ReturnBenefitExcelDto> getReturnBenefitExcelDtoList() {
		return returnBenefitExcelDtoList;
	}
	public void setReturnBenefitExcelDtoList(List<ReturnBenefitExcelDto> returnBenefitExcelDtoList) {
		this.returnBenefitExcelDtoList = returnBenefitExcelDtoList;
	}
	public List<ReturnCustomerExcelDto> getReturnCustomerExcelDtoList() {
		return returnCustomerExcelDtoList;
	}
	public void setReturnCustomerExcelDtoList(List<ReturnCustomerExcelDto> returnCustomerExcelDtoList) {
		this.returnCustomerExcelDtoList = returnCustomerExcelDtoList;
	}
	public List<ReturnGoodsExcelDto> getReturnGoodsExcelDtoList() {
		return returnGoodsExcelDtoList;
	}
	public void setReturnGoodsExcelDtoList(List<ReturnGoodsExcelDto> returnGoodsExcelDtoList) {
		this.returnGoodsExcelDtoList = returnGoodsExcelDtoList;
	}
}
