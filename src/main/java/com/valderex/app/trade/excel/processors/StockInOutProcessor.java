/*
 * Spring bean sending stock in/out batches to excel_stock_inout.xlsx, with sheets built by the
 * inherited per-list pairing.
 */
package com.valderex.app.trade.excel.processors;

import com.valderex.app.trade.excel.ExcelDto;
import com.valderex.app.trade.excel.dto.StockInOutExcelDto;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class StockInOutProcessor extends SingleDataProcessor{

    @Override
    public String getTemplateName() {
        return "excel_stock_inout.xlsx";
    }

    @Override
    public Boolean isSupportData(List<? extends ExcelDto>[] data) {
        // Only the first element of the first list is tested; a null array, zero lists or an empty
        // first list returns false.
        if (data != null && data.length > 0 && data[0].size() > 0 && data[0].get(0) instanceof StockInOutExcelDto){
            return true;
        }
        return false;
    }

}
