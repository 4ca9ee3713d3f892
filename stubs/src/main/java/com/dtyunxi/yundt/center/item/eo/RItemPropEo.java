package com.dtyunxi.yundt.center.item.eo;

import lombok.Data;

/**
 * Stand-in for the item centre's item property (type 1 template, 2 extend).
 */
@Data
public class RItemPropEo {

    private Long id;
    private Long itemId;
    private String propName;
    private String propValue;
    private Integer type;
    private Integer inputType;
}
