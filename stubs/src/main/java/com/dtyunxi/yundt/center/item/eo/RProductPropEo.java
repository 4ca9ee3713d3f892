package com.dtyunxi.yundt.center.item.eo;

import lombok.Data;

/**
 * Stand-in for the item centre's product property; isUserDefined is its input type.
 */
@Data
public class RProductPropEo {

    private Long id;
    private Long productId;
    private String propName;
    private String propValue;
    private Integer type;
    private Integer isUserDefined;
    private Integer isChoose;
}
