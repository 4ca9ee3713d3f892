package com.dtyunxi.yundt.center.trade.dto.request;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the trade centre's order list request (statusStr: comma-separated statuses).
 */
@Data
public class TrOrderReqDto implements Serializable {

    private String statusStr;
}
