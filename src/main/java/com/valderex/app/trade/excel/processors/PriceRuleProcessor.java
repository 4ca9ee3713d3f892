/*
 * Spring bean that claims price batches for the price_rule.xlsx template, inheriting
 * one-sheet-per-list rendering.
 */
package com.valderex.app.trade.excel.processors;

import com.valderex.app.trade.excel.ExcelDto;
import com.valderex.app.trade.excel.dto.PriceExcelDto;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PriceRuleProcessor extends SingleDataProcessor{
    @Override
    public String getTemplateName() {
        return "price_rule.xlsx";
    }

    @Override
    public Boolean isSupportData(List<? extends ExcelDto>[] data) {
        // Only the first list's first element decides; a null array, an empty array or an empty
        // first list gives false.
        if (data != null && data.length > 0 && data[0].size() > 0 && data[0].get(0) instanceof PriceExcelDto){
            return true;
        }
        return false;
    }
}
