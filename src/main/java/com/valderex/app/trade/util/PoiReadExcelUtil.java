/*
 * Parses a workbook stream with POI into one LinkedList array per sheet, each list holding one
 * row's cell values. readExcelTitle takes a single header row from every sheet and keeps only
 * sheets whose header cells are all filled. readExcelData reads every row from a 1-based start
 * row, puts a running sequence number in the first column and drops rows with no other data. Cell
 * text comes from getCellValue, reached through getMergedRegionValue on the data path, so every
 * cell of a merged area repeats its top-left value. Any failure is wrapped in a RuntimeException.
 */
package com.valderex.app.trade.util;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads sheets into arrays of LinkedList rows built separately for each call.
 */
public class PoiReadExcelUtil {

    private static final Logger logger = LoggerFactory.getLogger(PoiReadExcelUtil.class);
    static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 读取Excel表头信息
     *
     * @param inputStream
     * @param startRowTitle
     * @return
     */
    public static List<LinkedList[]> readExcelTitle(InputStream inputStream, int startRowTitle) {
        List<LinkedList[]> contentList = null;
        try {
            Workbook workbook = WorkbookFactory.create(inputStream);
            //工作簿里无表格返回空
            if (workbook.getNumberOfSheets() < 1) {
                // With no sheets, this returns null.
                return contentList;
            }

            contentList = new ArrayList<>();
            for (int n = 0; n < workbook.getNumberOfSheets(); n++) {
                // Stays true only while every kept header cell is non-empty; one blank header
                // drops the whole sheet.
                Boolean titleFirstBool = true;
                LinkedList[] result = null;
                Sheet sheet = workbook.getSheetAt(n);
                int rowNum = sheet.getLastRowNum() + 1;
                // startRowTitle is 1-based, and values below 1 fall back to the first row; for
                // example, 3 reads the row at index 2.
                int rowTitle = startRowTitle > 0?startRowTitle:1;
                // rowNum counts rows up to the last used one: a sheet whose last row index is 4
                // has rowNum 5, so header rows 1 through 5 are accepted.
                if (rowNum >= rowTitle) {
                    // result is set only when the sheet has enough rows; otherwise it stays null
                    // for this sheet.
                    result = new LinkedList[1];
                    int i = rowTitle - 1;
                    Row row = sheet.getRow(i);
                    //初始化接收数据的对象
                    result[0] = new LinkedList<>();
                    // A missing header row leaves an empty list, which the size check below
                    // rejects.
                    if (row != null) {
                        //根据当前行数据自定义每行数据列的方法
                        for (int j = 0; j < row.getLastCellNum(); j++) {
                            Cell cell = row.getCell(j);
                            Object columnValue = cell != null?getCellValue(cell):"";
                            // Only an empty value in the final column is skipped, so a trailing
                            // blank cell does not disqualify the sheet: cells a, b, c and an empty
                            // fourth give three headers.
                            if (j == row.getLastCellNum() - 1 && "".equals(columnValue)) {
                                continue;
                            }
                            result[0].add(columnValue);
                            if(columnValue == null || "".equals(columnValue)){
                                titleFirstBool = false;
                            }
                        }
                    }
                }
                //校验表格头的各列是否都有数据
                if(titleFirstBool && result != null && result[0].size() > 0){
                    // Rejected sheets are left out rather than replaced by a placeholder, so list
                    // positions need not match sheet positions.
                    contentList.add(result);
                }

            }
        } catch (Exception e) {
            logger.error("读取Excel表头数据时异常,msg:{}", e.getMessage());
            throw new RuntimeException("读取Excel表头数据时异常", e);
        }
        return contentList;
    }

    /**
     * 读取Excel内容
     *
     * @param inputStream
     * @param startRowData
     * @return
     */
    public static List<LinkedList[]> readExcelData(InputStream inputStream, int startRowData) {
        // A zero column count means each sheet's width is taken from its first present row, and a
        // zero sheet count means all sheets are read.
        return readExcelData(inputStream, startRowData, 0, 0);
    }

    /**
     * 读取Excel内容
     *
     * @param inputStream
     * @param startRowData
     * @param columnNum    将要读取的列数
     * @param sheetsNum    0-读取所有表格
     * @return
     */
    public static List<LinkedList[]> readExcelData(InputStream inputStream, int startRowData, int columnNum, int sheetsNum) {
        List<LinkedList[]> contentList = null;
        try {
            Workbook workbook = WorkbookFactory.create(inputStream);
            //工作簿里无表格返回空
            if (workbook.getNumberOfSheets() < 1) {
                return contentList;
            }

            contentList = new ArrayList<>();
            int numberOfSheets = workbook.getNumberOfSheets();
            // A positive sheetsNum reads the first sheetsNum sheets. Asking for more than exist
            // makes getSheetAt throw, which ends up as the RuntimeException below.
            if (sheetsNum > 0) {
                numberOfSheets = sheetsNum;
            }

            for (int n = 0; n < numberOfSheets; n++) {
                Sheet sheet = workbook.getSheetAt(n);
                LinkedList[] result = null;
                //得到要读取的数据数
                int rowNum = sheet.getLastRowNum() + 1;
                if (rowNum >= startRowData) {
                    // Converts rowNum into the number of rows from the start row to the last: last
                    // index 9 and start row 2 give 10 - 2 + 1 = 9 rows, at indices 1 to 9.
                    rowNum = rowNum - startRowData + 1;
                    //得到要读取的行数数据的起始位置
                    int alterStartRowData = startRowData - 1;
                    //记录每行的序号和列值
                    Map<Integer, List<Object>> temMap = new LinkedHashMap();
                    List<Object> temColumnValues = null;
                    boolean verifyBool = false;
                    for (int i = 0; i < rowNum; i++) {
                        //获取当前行
                        Row row = sheet.getRow(alterStartRowData + i);
                        if (row != null) {
                            // Once set from the first non-null row, columnNum stays fixed for the
                            // rest of the sheet. Later wider rows are cut, and narrower ones are
                            // padded with empty strings.
                            if (columnNum < 1) {
                                //获取当前行最后单元格列号
                                columnNum = row.getLastCellNum();
                            }
                            temColumnValues = new ArrayList<>();
                            //根据当前行数据自定义每行数据列的方法
                            for (int j = 0; j < columnNum; j++) {
                                Object columnValue = getMergedRegionValue(sheet, row, (alterStartRowData + i), j);

                                //设置Excel序列行号
                                if (j == 0) {
                                    // The first column's own content is read but replaced by i +
                                    // 1, the position relative to the start row, and it never
                                    // counts as data.
                                    temColumnValues.add(i + 1);
                                } else {
                                    temColumnValues.add(columnValue != null?columnValue:"");
                                    if(columnValue != null && !"".equals(columnValue)){
                                        verifyBool = true;
                                    }
                                }
                            }

                            //校验是否有数据(除了序列号)
                            if(verifyBool){
                                // Rows whose columns after the first are all empty are dropped.
                                // Kept rows keep their numbers, so gaps appear, for example 1 and
                                // 3 when the second row is empty.
                                temMap.put(i, temColumnValues);
                                verifyBool = false;
                            }
                        }
                    }

                    //初始化接收数据的对象
                    result = new LinkedList[temMap.size()];
                    int i = 0;
                    // The LinkedHashMap keeps insertion order, so the array lists rows top to
                    // bottom.
                    for (Iterator it = temMap.entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry<Integer, List<Object>> entry = (Map.Entry<Integer, List<Object>>) it.next();
                        List<Object> columnValue = entry.getValue();
                        result[i] = new LinkedList();
                        for (Iterator iterator = columnValue.iterator(); iterator.hasNext(); ) {
                            Object obj = iterator.next();
                            result[i].add(obj);
                        }
                        i += 1;
                    }
                }

                //一个Sheet数据写入contentList
                if (result != null && result.length > 0) {
                    contentList.add(result);
                    // columnNum is reset after every sheet, so no width carries over to the next one.
                    columnNum = 0;
                    result = null;
                } else {
                    // A sheet that ends before the start row or has no data still gets a
                    // zero-length array, so each list position equals its sheet index.
                    contentList.add(new LinkedList[0]);
                    columnNum = 0;
                }
            }
        } catch (Exception e) {
            logger.error("读取表格数据时异常,msg:{}", e.getMessage());
            throw new RuntimeException("读取表格数据时异常", e);
        }
        return contentList;
    }

    /**
     * 获取指定单元格的值,若属于合并单元格则取合并区域首个单元格的值
     *
     * @param sheet
     * @param row      当前行
     * @param indexRow 行下标
     * @param column   列下标
     * @return
     */
    public static Object getMergedRegionValue(Sheet sheet, Row row, int indexRow, int column) {
        // Every merged region of the sheet is scanned for each cell, so reading cost grows with
        // rows times columns times merged regions.
        int sheetMergeCount = sheet.getNumMergedRegions();
        for (int i = 0; i < sheetMergeCount; i++) {
            //获取当前单元格所在的合并单元格地址
            CellRangeAddress ca = sheet.getMergedRegion(i);
            int firstColumn = ca.getFirstColumn();
            int lastColumn = ca.getLastColumn();
            int firstRow = ca.getFirstRow();
            int lastRow = ca.getLastRow();
            // A cell inside a merged area takes the value of the area's top-left cell.
            if (indexRow >= firstRow && indexRow <= lastRow) {
                //判断当前单元格的行列由没有包含在这个地址中
                if (column >= firstColumn && column <= lastColumn) {
                    //获取当前单元格所在的合并单元格首列
                    Row fRow = sheet.getRow(firstRow);
                    Cell fCell = fRow.getCell(firstColumn);
                    return getCellValue(fCell);
                }
            }
        }
        // Outside any merged area the row's own cell is used; a missing cell reads as an empty
        // string.
        Cell cell = row.getCell(column);
        return getCellValue(cell);
    }

    private static Object getCellValue(Cell cell) {
        String cellValue;
        try {
            if (cell == null) {
                return "";
            }
            // Text and blank cells return here directly; POI throws for types such as numeric or
            // boolean, which moves on to the probes below.
            cellValue = cell.getStringCellValue();
        } catch (Exception e) {
            try {
                // Called only to test whether the cell can be read as a number; cells that cannot
                // be read this way fall back to DataFormatter's displayed text.
                cell.getNumericCellValue();
            } catch (RuntimeException ex) {
                return new DataFormatter().formatCellValue(cell).trim().replaceAll("\n", "");
            }
            //判断是否年月日
            if (DateUtil.isCellDateFormatted(cell)) {
                // Date-formatted numbers are written with the pattern yyyy-MM-dd HH:mm:ss.
                Date date = cell.getDateCellValue();
                cellValue = com.dtyunxi.util.DateUtil.format(date, "yyyy-MM-dd HH:mm:ss");
            } else {
                double numericCellValue = cell.getNumericCellValue();
                cellValue = String.valueOf(numericCellValue);
                // Large values print in scientific notation and are rewritten as a whole number:
                // 1.2345678905E8 becomes 123456789, which drops the fraction through rounding to
                // zero places.
                if (cellValue.indexOf("E") > 0) {
                    DecimalFormat df = new DecimalFormat("0");
                    cellValue = df.format(numericCellValue);
                }
                // Whole numbers lose their trailing .0, so 12.0 becomes 12 while 12.5 is
                // unchanged.
                if (cellValue.endsWith(".0")) {
                    DecimalFormat df = new DecimalFormat("0");
                    cellValue = df.format(numericCellValue);
                }
            }

        }
        // Results are trimmed and stripped of line feeds, so multi-line cell text is joined into
        // one line.
        return cellValue.trim().replaceAll("\n", "");
    }
}
