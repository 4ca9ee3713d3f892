/*
 * Adds the detail rows to the shared paging fields of its base page; the getter returns the stored
 * list itself.
 */
package com.valderex.app.trade.dto.report.procurement;

import java.util.List;

/**
 * One page of the procurement report in detail.
 */
public class ProcurementDetailPageRespDto extends ProcurementBasePageRespDto {

    private List<ProcurementDetailRecordRespDto> list;

    public List<ProcurementDetailRecordRespDto> getList() {
        return list;
    }

    public void setList(List<ProcurementDetailRecordRespDto> list) {
        this.list = list;
    }
}
