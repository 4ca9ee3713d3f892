package com.valderex.app.trade.excel;

import java.io.IOException;
import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * 将输入数据渲染到excel文件
 */
public interface ExcelDataRender {

	/**
	 * 将数据渲染为excel文档对象
	 * @param lists 待渲染的数据
	 * @return 渲染后的excel文档对象
	 * @throws IOException 模板读取失败
	 */
	Workbook render(List<? extends ExcelDto>[] lists) throws IOException;
}
