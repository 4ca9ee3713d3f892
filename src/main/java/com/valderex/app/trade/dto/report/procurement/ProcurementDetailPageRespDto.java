package com.valderex.app.trade.dto.report.procurement;

/**
 * One page of the procurement report in detail.
 */
public class ProcurementDetailPageRespDto extends ProcurementBasePageRespDto {
}
