package com.valderex.center.customer.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.dto.CustomerPriceInsertDto;
import com.valderex.center.customer.eo.CustomerTradeEo;

import java.util.List;

/**
 * Stand-in for the customer centre's trade customer writes.
 */
public interface ICustomerTradeApi {

    /** Links each customer to its price, rebate or promotion. */
    ResponseDto<Void> addCustromerPice(List<CustomerPriceInsertDto> customerPriceInsertDtos);

    /** Changes the given (non-null) fields of a dealer's customer. */
    ResponseDto<Void> updateCustomerByDealer(CustomerTradeEo customerTradeEo);
}
