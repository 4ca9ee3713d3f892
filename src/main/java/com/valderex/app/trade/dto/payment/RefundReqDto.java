package com.valderex.app.trade.dto.payment;

import java.io.Serializable;

/**
 * A refund; none of its fields is read.
 */
public class RefundReqDto implements Serializable {
}
