package com.dtyunxi.yundt.center.item.eo;

import lombok.Data;

/**
 * Stand-in for the item centre's item detail text.
 */
@Data
public class ItemDetailEo {

    private Long id;
    private Long itemId;
    private String content;
}
