package com.valderex.app.trade.dto.order;

import java.io.Serializable;

/**
 * The logistics detail query; none of its fields is read.
 */
public class OrderLogisticsReqDto implements Serializable {
}
