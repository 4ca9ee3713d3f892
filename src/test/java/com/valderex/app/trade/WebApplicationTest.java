/*
 * Checks that the application context starts with its registry-backed services injected and its
 * settings bound, and runs one export end to end. The export test writes a row through
 * ExportExcelUtil, takes the object key from the end of the returned URL, fetches the stored bytes
 * back from object storage and reopens them as a workbook to read the cells.
 */
package com.valderex.app.trade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.dtyunxi.huieryun.oss.api.IObjectStorageService;
import com.dtyunxi.huieryun.scheduler.api.ISchedulerService;
import com.dtyunxi.yundt.commons.mq.service.ICommonsMqService;
import com.valderex.app.trade.dto.payment.PaymentVo;
import com.valderex.app.trade.excel.dto.StockExcelDto;
import com.valderex.app.trade.util.ExportExcelUtil;
import com.valderex.constant.MQConsumerConstant;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Collections;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class WebApplicationTest extends ApiTestBase {

    @Autowired
    private ISchedulerService schedulerService;
    @Autowired
    private ICommonsMqService commonsMqService;
    @Autowired
    private PaymentVo paymentVo;
    @Autowired
    private MQConsumerConstant mqConsumerConstant;
    @Autowired
    private IObjectStorageService objectStorageService;
    @Autowired
    private ExportExcelUtil exportExcelUtil;

    @Test
    void startsWithTheRegistrySettings() {
        assertNotNull(schedulerService);
        assertNotNull(commonsMqService);
        assertEquals("trade-store", paymentVo.getStoreId());
        assertEquals("trade", mqConsumerConstant.getAppTrade());
    }

    @Test
    void exportRendersRowsThroughTheTemplateIntoStorage() throws Exception {
        StockExcelDto row = new StockExcelDto();
        row.setRowNo(1);
        row.setItemName("苹果");
        row.setStockNum(BigDecimal.valueOf(12));
        // A null response is accepted because downloadExcel never reads it; a millisecond stamp is
        // added to the file name, so the key differs on each run.
        String url = exportExcelUtil.downloadExcel(null, "库存表", Collections.singletonList(row));

        String key = url.substring(url.lastIndexOf('/') + 1);
        // The cast needs the test's storage service to hand back a ByteArrayOutputStream, and the
        // "yz-common/" prefix must match where the file was stored.
        ByteArrayOutputStream stored = (ByteArrayOutputStream) objectStorageService.get("yz-common/" + key);
        try (Workbook workbook = new XSSFWorkbook(new ByteArrayInputStream(stored.toByteArray()))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals("序号", sheet.getRow(0).getCell(0).getStringCellValue());
            // Row 0 is the template header and row 1 the first data row; getStringCellValue throws
            // on a numeric cell, so rowNo 1 must have been written as the text "1".
            assertEquals("1", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals("苹果", sheet.getRow(1).getCell(1).getStringCellValue());
        }
    }
}
