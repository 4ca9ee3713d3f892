package com.valderex.app.trade.dto.report.procurement;

/**
 * One page of the procurement report in tonnes.
 */
public class ProcurementTonnesPageRespDto extends ProcurementBasePageRespDto {
}
