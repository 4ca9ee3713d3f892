package com.valderex.app.trade.excel;

/**
 * excel输入参数统一接口
 */
public interface ExcelDto {
	
}
