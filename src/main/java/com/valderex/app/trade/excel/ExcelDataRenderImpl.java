/*
 * Builds an .xlsx workbook from an array of DTO lists. render picks a DataRenderProcessors bean
 * and loads that processor's template from the classpath. getTemplateFile and readSheet turn each
 * template sheet into a TemplateFileData. changeStyleToWb then swaps the template's cell styles
 * for copies owned by the output workbook. The processor builds SheetCreators from the lists and
 * that shared, mutated template data, and each creator fills one new sheet.
 */
package com.valderex.app.trade.excel;

import com.valderex.app.trade.excel.processors.DataRenderProcessors;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Component;

@Component
public class ExcelDataRenderImpl implements ExcelDataRender {
	
	private static Logger logger = LoggerFactory.getLogger(ExcelDataRenderImpl.class);
	
	@Autowired
	public ExcelDataRenderImpl(List<DataRenderProcessors> processors) {
		this.processors = processors;
	}
	
	private List<DataRenderProcessors> processors;

	@Override
	public Workbook render(List<? extends ExcelDto>[] lists) throws IOException {
		// When several processors accept the lists, findAny decides which one is used.
		Optional<DataRenderProcessors> p = processors.stream().filter(item -> item.isSupportData(lists)).findAny();
		if(p.isPresent()) {
			// The output is XSSF even when the template is an .xls file.
			final Workbook wb = new XSSFWorkbook();// 创建要生成excel的文档对象
			logger.info("before getTemplateFile" + new Date());
			final List<TemplateFileData> templateFileDatas = getTemplateFile(p.get().getTemplateName());
			logger.info("after getTemplateFile" + new Date());
			// Must run before the creators render, because they apply whatever styles the shared
			// TemplateFileData objects hold, and the template's own styles belong to the template
			// workbook.
			changeStyleToWb(templateFileDatas, wb);
			logger.info("after changeStyleToWb" + new Date());
			final List<SheetCreator> sheetCreatorList = p.get().createSheetCreator(lists, templateFileDatas);
			logger.info("after createSheetCreator" + new Date());
			// 此处采用lambda表达式
			sheetCreatorList.forEach(item -> item.renderSheet(wb.createSheet(item.getTemplateFileData().getSheetName())));
			logger.info("after renderSheet" + new Date());
			return wb;
		} else {
			//未匹配到对应的处理器，返回空数据
			Workbook wb = new XSSFWorkbook();
			// With no matching processor the caller gets a workbook with one empty, default-named
			// sheet instead of an exception.
			wb.createSheet();
			return wb;
		}
	}

	/**
	 * 变更workbook中cellStyle
	 * @param templateFileDatas 模板文件信息
	 * @param wb excel输出对象
	 */
	private void changeStyleToWb(List<TemplateFileData> templateFileDatas,Workbook wb){
		// Index i pairs a head style with a data style, so getDataStyles() needs at least as many
		// entries as getHeadStyles() or get(i) throws IndexOutOfBoundsException; extra data styles
		// are dropped.
		for(TemplateFileData data : templateFileDatas){
			List<CellStyle> headStyles = new ArrayList<>();
			List<CellStyle> dataStyles = new ArrayList<>();
			for (int i = 0;i<data.getHeadStyles().size();i++) {
				CellStyle headStyle = wb.createCellStyle();
				headStyle.cloneStyleFrom(data.getHeadStyles().get(i));
				headStyles.add(headStyle);
				CellStyle dataStyle = wb.createCellStyle();
				dataStyle.cloneStyleFrom(data.getDataStyles().get(i));
				dataStyles.add(dataStyle);
			}
			data.setHeadStyles(headStyles);
			data.setDataStyles(dataStyles);
		}
	}
	
	/**
	 * 得到模板文件
	 * @param templateFileName 模板文件名
	 * @throws IOException 模板读取失败
	 */
	private List<TemplateFileData> getTemplateFile(String templateFileName) throws IOException{
		Workbook wbPartModule = null;
		InputStream fis = null;
		try {
			Resource resource = new ClassPathResource("template/" + templateFileName);
			logger.info("模板名称：" + templateFileName);
			fis = resource.getInputStream();
		} catch (final FileNotFoundException e) {
			// A missing template is rethrown as a plain IOException naming the template; other
			// read errors propagate unchanged.
			logger.error("未找到指定模板："+templateFileName+";"+e.getMessage(),e);
			throw new IOException("未找到指定模板："+templateFileName+";"+e.getMessage());
		}catch (IOException e) {
			logger.error("获取模板异常："+e.getMessage(),e);
			throw e;
		}
		
		// The parser is chosen by file suffix alone; any other suffix fails before the stream is
		// parsed.
		if (templateFileName.endsWith(".xlsx")) {
			wbPartModule = new XSSFWorkbook(fis);
		} else if (templateFileName.endsWith(".xls")) {
			wbPartModule = new HSSFWorkbook(fis);
		} else {
			logger.error("无法识别模板："+templateFileName);
			throw new IOException("无法识别模板："+templateFileName);
		}
		final List<TemplateFileData> datas = new ArrayList<>();
		final int numOfSheet= wbPartModule.getNumberOfSheets();
		for(int i=0;i<numOfSheet;i++){
			Sheet sheet = wbPartModule.getSheetAt(i);
			TemplateFileData templateFile = readSheet(sheet);
			datas.add(templateFile);
		}
		fis.close();
		return datas;
	}

	/**
	 * 读取模板表
	 * @param sheet 表结果
	 */
	private static TemplateFileData readSheet(Sheet sheet){
		TemplateFileData templateFile = new TemplateFileData();
		List<CellStyle> headStyles = new ArrayList<>();
		List<CellStyle> dataStyles = new ArrayList<>();
		List<String> headName = new ArrayList<>();
		List<String> dataColumn = new ArrayList<>();
		
		int firstRowNum = sheet.getFirstRowNum();  //第一行的索引，一般为0
        int lastRowNum = sheet.getLastRowNum();
        // The first row gives header names and head styles, the last row gives the property names
        // used to build getters, and every row in between adds data styles. For example, rows 0 to
        // 2 yield headers from row 0, styles from row 1 and names from row 2, while a one-row
        // template yields headers only.
        for(int j=firstRowNum;j<=lastRowNum;j++){
        	Row rowIn = sheet.getRow(j);//模板信息
        	// A missing row ends reading, so later rows, including the last one, contribute
        	// nothing.
        	if(rowIn==null){
        		logger.error("模板不规范");
        		break;
        	}
        	int firstCellNum = rowIn.getFirstCellNum();
        	int lastCellNum = rowIn.getLastCellNum();
        	for(int k=firstCellNum;k < lastCellNum;k++){
        		Cell cellIn = rowIn.getCell(k);
        		// Blank cells are skipped, not stored, so later entries shift left and list
        		// positions stop matching column numbers.
        		if(cellIn==null){
        			continue;
        		}
        		if(j==firstRowNum){
        			headStyles.add(cellIn.getCellStyle());
        			headName.add(cellIn.getStringCellValue());
        		}else if(j<lastRowNum){
        			dataStyles.add(cellIn.getCellStyle());
        		}else{
        			dataColumn.add(cellIn.getStringCellValue());
        		}
        	}
        }
        templateFile.setSheetName(sheet.getSheetName());
        // The column count comes from header names only; SheetCreator indexes the other lists up
        // to this size.
        templateFile.setSize(headName.size());
        templateFile.setHeadStyles(headStyles);
        templateFile.setHeadName(headName);
        templateFile.setDataStyles(dataStyles);
        templateFile.setDataColumn(dataColumn);
        return templateFile;
	}

}
