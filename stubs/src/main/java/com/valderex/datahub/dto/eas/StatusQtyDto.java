package com.valderex.datahub.dto.eas;

import lombok.Data;

/**
 * Stand-in for the ERP's answer on a sale order's state: num "1" when found (text says why not
 * otherwise) and the order's base status.
 */
@Data
public class StatusQtyDto {

    private String num;
    private String text;
    private String fbasestatus;
}
