package com.valderex.center.item.dto.product;

import lombok.Data;

/**
 * Stand-in for the item centre's product row.
 */
@Data
public class YzProductQueryResDto {

    private Long id;
    private String code;
    private String name;
    private Long catalogId;
}
