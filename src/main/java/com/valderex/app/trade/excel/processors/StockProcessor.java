/*
 * Spring bean matching StockExcelDto batches with excel_stock.xlsx and inheriting
 * one-sheet-per-list creation.
 */
package com.valderex.app.trade.excel.processors;

import com.valderex.app.trade.excel.ExcelDto;
import com.valderex.app.trade.excel.dto.StockExcelDto;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class StockProcessor extends SingleDataProcessor{

    @Override
    public String getTemplateName() {
        return "excel_stock.xlsx";
    }

    @Override
    public Boolean isSupportData(List<? extends ExcelDto>[] data) {
        // The type of data[0].get(0) alone decides; the preceding checks make null or empty input
        // return false.
        if (data != null && data.length > 0 && data[0].size() > 0 && data[0].get(0) instanceof StockExcelDto){
            return true;
        }
        return false;
    }

}
