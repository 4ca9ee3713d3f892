package com.valderex.app.trade.dto.report.procurement;

import java.io.Serializable;

/**
 * One page of the procurement report, in detail or in tonnes.
 */
public class ProcurementBasePageRespDto implements Serializable {
}
