package com.valderex.datahub.dto.eas;

import lombok.Data;

/**
 * Stand-in for the ERP sync's item message: the item or product, and the change (1 made valid, 2 made invalid, 3 changed).
 */
@Data
public class ItemSyncEasDto {

    private Object object;
    private String type;
}
