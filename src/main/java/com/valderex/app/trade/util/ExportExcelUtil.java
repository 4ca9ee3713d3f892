package com.valderex.app.trade.util;

import com.dtyunxi.huieryun.oss.api.IObjectStorageService;
import com.valderex.app.trade.excel.ExcelDataRender;
import com.valderex.app.trade.excel.ExcelDto;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Renders export rows through their Excel template and stores the workbook in object storage.
 */
@Component
public class ExportExcelUtil {

    @Autowired
    private ExcelDataRender excelDataRender;
    @Autowired
    private IObjectStorageService objectStorageService;

    /**
     * @param lists one list of rows per template sheet
     * @return the stored file's URL, or null when it could not be stored
     * @throws IOException the template could not be read
     */
    @SafeVarargs
    public final String downloadExcel(HttpServletResponse response, String fileName, List<? extends ExcelDto>... lists) throws IOException {
        Workbook workbook = excelDataRender.render(lists);
        // The millisecond time is added so repeated exports of one fileName get distinct keys,
        // e.g. 库存表1234567890123.xlsx. Two exports in the same millisecond would still share one.
        return ExcelUtil.getExcelUrl(objectStorageService, workbook, fileName + System.currentTimeMillis() + ".xlsx");
    }
}
