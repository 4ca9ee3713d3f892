/*
 * Holds what was read from one template sheet: header texts and styles, data styles, and the
 * property names that pick each column's value. Nothing here checks that the four lists have the
 * same length or that size matches them. Unlike the DTOs, it does not implement Serializable.
 */
package com.valderex.app.trade.excel;

import java.util.List;
import org.apache.poi.ss.usermodel.CellStyle;

/**
 * One template sheet as ExcelDataRenderImpl reads it: the header texts and styles, the data styles and the property name of each column.
 */
public class TemplateFileData  {

    private String sheetName;
    /**
     * A primitive int, so it starts at 0 rather than null when never set.
     */
    private int size;
    private List<CellStyle> headStyles;
    private List<String> headName;
    private List<CellStyle> dataStyles;
    private List<String> dataColumn;

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<CellStyle> getHeadStyles() {
        return headStyles;
    }

    public void setHeadStyles(List<CellStyle> headStyles) {
        this.headStyles = headStyles;
    }

    public List<String> getHeadName() {
        return headName;
    }

    public void setHeadName(List<String> headName) {
        this.headName = headName;
    }

    public List<CellStyle> getDataStyles() {
        return dataStyles;
    }

    public void setDataStyles(List<CellStyle> dataStyles) {
        this.dataStyles = dataStyles;
    }

    public List<String> getDataColumn() {
        return dataColumn;
    }

    public void setDataColumn(List<String> dataColumn) {
        this.dataColumn = dataColumn;
    }
}
