package com.valderex.datahub.dto.vTradEx;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the vTradEx order system's order creation request: the orders to create.
 */
@Data
public class CreateOrderReqDto {

    private List<CreateOrderOrderDto> orders;
}
