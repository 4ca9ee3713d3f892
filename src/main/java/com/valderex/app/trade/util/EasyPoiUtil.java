/*
 * Exports a list of rows of the given annotated class to an Excel workbook in memory through
 * EasyPoi's big-data export, and returns the bytes as a ByteArrayOutputStream. IO failures are
 * logged rather than thrown, so callers may receive a partly written or empty stream.
 */
package com.valderex.app.trade.util;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: easyPoi
 */
public class EasyPoiUtil {

    private static final Logger logger = LoggerFactory.getLogger(EasyPoiUtil.class);

    /**
     * 导出excel
     * @param clazz
     * @param list
     * @return
     */
    public static ByteArrayOutputStream write(Class clazz, List list) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Workbook workbook = ExcelExportUtil.exportBigExcel(new ExportParams(), clazz, list);
        try {
            workbook.write(byteArrayOutputStream);
        } catch (IOException e) {
            logger.error("IO转换异常", e);
        }
        try {
            // Closing a ByteArrayOutputStream has no effect, so its bytes stay readable by the
            // caller.
            byteArrayOutputStream.close();
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            logger.error("IO冲刷异常", e);
        }
        ExcelExportUtil.closeExportBigExcel();
        return byteArrayOutputStream;
    }

}
