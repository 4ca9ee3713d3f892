/*
 * Writes one sheet from a TemplateFileData and a list of objects, placing child lists to the right
 * of their parent. renderSheet sets column widths and the header row. createCellData then walks
 * the list recursively, reading each column through a getter named by the template and merging
 * parent cells over the rows their children fill. A one-element int array carries the last written
 * row number through the recursion.
 */
package com.valderex.app.trade.excel;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class SheetCreator<T> {
	
	private static Logger logger = LoggerFactory.getLogger(SheetCreator.class);
	/**
	 * 待导出数据构建层级关系
	 */
	private List<T> dataList;
	/**
	 * 模板数据
	 */
	private TemplateFileData templateFileData;
	
	public SheetCreator(List<T> dataList, TemplateFileData templateFileData) {
		this.dataList = dataList;
		this.templateFileData = templateFileData;
	}

	public SheetCreator() {
	}

	public List<T> getDataList() {
		return dataList;
	}
	public void setDataList(List<T> dataList) {
		this.dataList = dataList;
	}
	public TemplateFileData getTemplateFileData() {
		return templateFileData;
	}
	public void setTemplateFileData(TemplateFileData templateFileData) {
		this.templateFileData = templateFileData;
	}
	
	/**
	 * 根据模板，渲染表
	 * @param sheet 需要渲染的表
	 */
	public void renderSheet(Sheet sheet) {
		// 255*21 is 5355 units of 1/256 of a character, about 21 characters per template column.
		for (int i = 0; i < templateFileData.getSize(); i++) {
			sheet.setColumnWidth(i, 255*21);
		}
		
		Row row = sheet.createRow(0);
		//填表头
		for (int i = 0; i < templateFileData.getSize(); i++) {
			Cell cell = row.createCell(i);
			cell.setCellValue(templateFileData.getHeadName().get(i));
			cell.setCellStyle(templateFileData.getHeadStyles().get(i));
		}
		// A null or empty list leaves only the header row.
		if(!CollectionUtils.isEmpty(dataList)){
			int[] rowNo = new int[1];
			rowNo[0] = 0;
			createCellData(dataList, rowNo, sheet, 0,null);
		}
	}
	/**
	 * @param list 父需要合并的行
	 * @param rowNo 最后写的行
	 * @param sheet 要写的表
	 * @param areadyDealCellNo 上面已经处理的cell序号
	 * @param row 当前父需要渲染的行
	 * 递归，构建cell
	 */
	private void createCellData(List<T> list, int[] rowNo, Sheet sheet, int areadyDealCellNo, Row row) {
		//上级数据合并到本次数据的第一行
		for (int i = 1; i <= list.size(); i++) {
			//非首行生成新行
			if(row==null || i != 1){
				// The first element of a child list shares its parent's row; every other element
				// opens the row after rowNo[0].
				row = sheet.createRow(++rowNo[0]);
			}
			
			T o = list.get(i-1);
			// Each element is validated before its cells are written; a violation stops the render
			// with IllegalArgumentException, leaving earlier rows written.
			if (!CollectionUtils.isEmpty(validate(o))) {
				logger.info("异常："+JSON.toJSONString(validate(o)));
				throw new IllegalArgumentException("参数不合法："+JSON.toJSONString(validate(o)));
			}
			//向行填数据
			for (int j = areadyDealCellNo; j < templateFileData.getSize(); j++) {
				Cell cell = row.createCell(j);
				// Template names need an upper-case first letter, so Code becomes getCode. The
				// getter must be public and take no arguments; any lookup or call failure becomes
				// IllegalArgumentException.
				String getter = "get"+templateFileData.getDataColumn().get(j);
				Method method = null;
				Object value = null;
				try {
					method = o.getClass().getMethod(getter);
					value = method.invoke(o);
				} catch (Exception e) {
					logger.error("属性不存在" + e.getMessage(), e);
					throw new IllegalArgumentException("属性不存在" + e.getMessage());
				}
				// Dates become date cells and BigDecimals become double cells. Null becomes a
				// single space and other values their String.valueOf text, all styled with that
				// column's data style.
				if (!(value instanceof List<?>)) {
					if (value instanceof Date) {
						cell.setCellValue((Date) value);
					} else if (value instanceof BigDecimal) {
						cell.setCellValue(((BigDecimal) value).doubleValue());
					} else {
						cell.setCellValue(value==null?" ":String.valueOf(value));
					}
					cell.setCellStyle(templateFileData.getDataStyles().get(j));
				} else {
					//处理子表
					int newAreadyDealCellNo = j;
					// A list value ends this level. Its own cell stays blank, children start at
					// column j+1 on the current row, and the break leaves the remaining columns to
					// them.
					List<T> objects = (List<T>) value;
					if(!CollectionUtils.isEmpty(objects)){
						//对已渲染数据加下级数据
						createCellData(objects,rowNo,sheet,newAreadyDealCellNo+1,row);
						// Merging only happens when the children used rows beyond the parent's
						// row.
						if(rowNo[0]>row.getRowNum()){
							//合并单元格
							for (int column = areadyDealCellNo; column<= newAreadyDealCellNo-1; column++) {
								// Merges this level's columns left of the list column over every
								// row written for the children, e.g. children from row 5 ending at
								// row 7 give rows 5 to 7.
								sheet.addMergedRegion(new CellRangeAddress(row.getRowNum(), rowNo[0], column, column));
							}
						}
					}
					break;
				}
			}
		}
	}
	/**
	 * Builds a new default validator factory on each call and returns the violation messages,
	 * empty when the object is valid.
	 */
	private static <T> List<String> validate(T t) {
		Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
		Set<ConstraintViolation<T>> constraintViolations = validator.validate(t);
		List<String> messageList = new ArrayList<>();
		for (ConstraintViolation<T> constraintViolation : constraintViolations) {
			messageList.add(constraintViolation.getMessage());
		}
		return messageList;
	}
}
