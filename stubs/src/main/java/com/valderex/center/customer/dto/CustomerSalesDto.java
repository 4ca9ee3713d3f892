package com.valderex.center.customer.dto;

import com.valderex.center.customer.eo.CustomerTradeEo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Stand-in for the customer centre's trade customer as a seller adds, changes and reads it: the
 * record with the price and rebate policies linked to it (activity type 1 and 2).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CustomerSalesDto extends CustomerTradeEo {

    private List<CustomerPriceDto> priceDtos;
}
