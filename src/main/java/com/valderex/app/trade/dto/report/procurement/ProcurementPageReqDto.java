package com.valderex.app.trade.dto.report.procurement;

import java.io.Serializable;

/**
 * Query of the procurement report (the report service answers no page yet).
 */
public class ProcurementPageReqDto implements Serializable {
}
