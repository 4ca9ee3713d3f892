/*
 * Base for renderers whose subclasses give only the template name and support check; each list in
 * a batch becomes its own SheetCreator.
 */
package com.valderex.app.trade.excel.processors;

import com.valderex.app.trade.excel.ExcelDto;
import com.valderex.app.trade.excel.SheetCreator;
import com.valderex.app.trade.excel.TemplateFileData;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一数据渲染方式
 */
abstract public class SingleDataProcessor implements DataRenderProcessors {
    @Override
    public abstract String getTemplateName();

    @Override
    public abstract Boolean isSupportData(List<? extends ExcelDto>[] data);

    @Override
    public List<SheetCreator> createSheetCreator(List<? extends ExcelDto>[] datas, List<TemplateFileData> templateDataList) {
        List<SheetCreator> sheetCreators = new ArrayList<>();
        int i = 0 ;
        for (List<? extends ExcelDto> data : datas) {
            SheetCreator sheetCreator = new SheetCreator<>(data, templateDataList.get(i));
            i++;
            sheetCreators.add(sheetCreator);
        }
        return sheetCreators;
    }
}
