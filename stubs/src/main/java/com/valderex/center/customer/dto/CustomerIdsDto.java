package com.valderex.center.customer.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the customer centre's page query of trade customers by their ids.
 */
@Data
public class CustomerIdsDto implements Serializable {

    private List<Long> ids;
    private Integer pageNum;
    private Integer pageSize;
}
