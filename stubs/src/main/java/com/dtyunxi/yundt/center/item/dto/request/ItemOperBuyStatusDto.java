package com.dtyunxi.yundt.center.item.dto.request;

import lombok.Data;

/**
 * Stand-in for the item centre's change of whether dealers may buy the commodities of price
 * policies: the policies (comma-joined ids), and when given only those of the customers
 * (comma-joined ids), get the buy status (1 buyable, 0 not).
 */
@Data
public class ItemOperBuyStatusDto {

    private String activityIdStr;
    private String customerIdStr;
    private Integer buyStatus;
}
