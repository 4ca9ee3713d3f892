package com.valderex.datahub.dto.eas;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the ERP sync's customer change message: the customers and the kind of change.
 */
@Data
public class CustomerUpdateDto {

    private List<CustomerMQDto> customerMQDtos;
    private String type;
}
