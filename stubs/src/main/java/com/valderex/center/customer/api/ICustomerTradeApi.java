package com.valderex.center.customer.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.dto.CustomerPriceInsertDto;
import com.valderex.center.customer.dto.CustomerSalesDto;
import com.valderex.center.customer.dto.CustomerUpdateBindingStatusDto;
import com.valderex.center.customer.dto.CustomerUpdateCreditsFiexedDto;
import com.valderex.center.customer.dto.CustomerUpdateStatusDto;
import com.valderex.center.customer.eo.CustomerTradeEo;

import java.util.List;

/**
 * Stand-in for the customer centre's trade customer writes.
 */
public interface ICustomerTradeApi {

    /** Links each customer to its price, rebate or promotion. */
    ResponseDto<Void> addCustromerPice(List<CustomerPriceInsertDto> customerPriceInsertDtos);

    /** Removes every customer's link to the policy. */
    ResponseDto<Void> deleteCustromerPice(Long priceId);

    /** A seller's new trade customer of the platform customer whose id the dto carries; answers the new id. */
    ResponseDto<Long> saveCustomerBySales(CustomerSalesDto customerSalesDto);

    /** Changes the given fields and replaces the customer's price and rebate policy links. */
    ResponseDto<Void> updateCustomerBySales(CustomerSalesDto customerSalesDto);

    ResponseDto<Void> delCustomer(Long id);

    ResponseDto<Void> updateStatus(CustomerUpdateStatusDto customerUpdateStatusDto);

    ResponseDto<Void> updateCreditsFixed(CustomerUpdateCreditsFiexedDto customerUpdateCreditsFiexedDto);

    ResponseDto<Void> updateBindingStatus(CustomerUpdateBindingStatusDto customerUpdateBindingStatusDto);

    /** A dealer's own new customer; answers the new id. */
    ResponseDto<Long> saveCustomerByDealer(CustomerTradeEo customerTradeEo);

    ResponseDto<Void> updateCustomerByDealer(CustomerTradeEo customerTradeEo);

    ResponseDto<Void> delGuanCustomer(Long id);
}
