/*
 * Adds the tonnes rows to the base page's paging fields; the list is stored and returned as the
 * same reference.
 */
package com.valderex.app.trade.dto.report.procurement;

import java.util.List;

/**
 * One page of the procurement report in tonnes.
 */
public class ProcurementTonnesPageRespDto extends ProcurementBasePageRespDto {

    private List<ProcurementTonnesRecordRespDto> list;

    public List<ProcurementTonnesRecordRespDto> getList() {
        return list;
    }

    public void setList(List<ProcurementTonnesRecordRespDto> list) {
        this.list = list;
    }
}
