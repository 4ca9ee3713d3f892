package com.dtyunxi.yundt.center.trade.eo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the trade centre's after-sale order media record (images of an application or
 * its audit).
 */
@Data
public class TrAfterSaleOrderMediaEo implements Serializable {

    private Long id;
    private Long afterSaleOrderId;
    private String url;
    private Integer type;
}
