package com.dtyunxi.yundt.center.item.dto.request;

import lombok.Data;

/**
 * Stand-in for the item centre's commodity with its sort number.
 */
@Data
public class ItemOperSortDto {

    private Long id;
    private Integer sort;
}
