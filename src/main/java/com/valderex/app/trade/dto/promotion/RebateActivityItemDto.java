package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;

/**
 * A goods item of a rebate policy.
 */
public class RebateActivityItemDto implements Serializable {
}
