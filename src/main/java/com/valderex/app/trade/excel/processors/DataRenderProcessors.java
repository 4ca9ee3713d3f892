/*
 * Contract for an export renderer: it names its template file, says whether a batch of ExcelDto
 * lists suits it, and turns the batch plus per-list template data into SheetCreators.
 */
package com.valderex.app.trade.excel.processors;

import com.valderex.app.trade.excel.ExcelDto;
import com.valderex.app.trade.excel.SheetCreator;
import com.valderex.app.trade.excel.TemplateFileData;

import java.util.List;

public interface DataRenderProcessors {
    //获取模板名称
    String getTemplateName();
    //是否支持数据
    Boolean isSupportData(List<? extends ExcelDto>[] data);

    //创建sheet
    List<SheetCreator> createSheetCreator(List<? extends ExcelDto>[] datas, List<TemplateFileData> templateDataList);
}
