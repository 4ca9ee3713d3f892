package com.dtyunxi.yundt.center.item.eo;

import lombok.Data;

/**
 * Stand-in for the item centre's measure unit.
 */
@Data
public class MeasureUnitEo {

    private Long id;
    private String code;
    private String name;
}
