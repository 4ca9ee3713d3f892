package com.dtyunxi.yundt.center.trade.eo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the trade centre's media record of an order item (type 1 an image).
 */
@Data
public class TrMediaEo implements Serializable {

    private Long id;
    private Long orderItemId;
    private String url;
    private Integer type;
}
