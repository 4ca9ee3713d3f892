package com.valderex.center.bill.dto.request;

import lombok.Data;

/**
 * Stand-in for the bill centre's account change.
 */
@Data
public class ModifyAccountDto {

    private Long id;
}
