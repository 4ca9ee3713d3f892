package com.valderex.app.trade.dto;

import java.io.Serializable;

/**
 * The body of the pick-up point query; none of its fields is read.
 */
public class BaseRequestDto implements Serializable {
}
