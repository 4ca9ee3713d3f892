package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;

/**
 * Page query of a rebate policy's goods items.
 */
public class RebateDetailItemPageRes implements Serializable {
}
