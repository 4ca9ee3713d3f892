package com.valderex.app.trade.dto.point.exchange.response;

import java.io.Serializable;

/**
 * One page of point exchange bills.
 */
public class ListPointExchangingPageRespDto implements Serializable {

}
