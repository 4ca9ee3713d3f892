package com.valderex.datahub.api.impl;

import com.valderex.datahub.api.ICustomerApi;
import com.valderex.datahub.dto.eas.CustomerMQDto;

import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the ERP sync's customer service over DatahubStore: the ERP ids of the customers
 * (seed ones and those received on CID_EAS_CUSTOMER_EDIT) with the given number, comma-separated
 * (the lookup type is not told apart here).
 */
public class CustomerApiImpl implements ICustomerApi {

    private final DatahubStore store;

    public CustomerApiImpl(DatahubStore store) {
        this.store = store;
    }

    @Override
    public String getCustomerIds(String number, Integer type) {
        return Stream.concat(store.customers.stream(),
                        store.customerUpdates.stream().filter(u -> u.getCustomerMQDtos() != null).flatMap(u -> u.getCustomerMQDtos().stream()))
                .filter(c -> Objects.equals(number, c.getFnumber()))
                .map(CustomerMQDto::getFid).filter(Objects::nonNull).distinct()
                .collect(Collectors.joining(","));
    }
}
