/*
 * Spring bean that routes rebate point usage batches to rebate_point_used_record.xlsx, using the
 * inherited per-list sheet creation.
 */
package com.valderex.app.trade.excel.processors;

import com.valderex.app.trade.excel.ExcelDto;
import com.valderex.app.trade.excel.rebateUsed.RebatePointUsedRecordExcelDto;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class RebatePointUsedRecordProcessor extends SingleDataProcessor{
    @Override
    public String getTemplateName() {
        return "rebate_point_used_record.xlsx";
    }

    @Override
    public Boolean isSupportData(List<? extends ExcelDto>[] data) {
        // Only data[0].get(0) is type-checked; a null array, zero lists or an empty first list
        // fails the earlier tests and returns false.
        if (data != null && data.length > 0 && data[0].size() > 0 && data[0].get(0) instanceof RebatePointUsedRecordExcelDto){
            return true;
        }
        return false;
    }
}
