package com.valderex.datahub.dto.vTradEx;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for one order of the vTradEx order system's creation request.
 */
@Data
public class CreateOrderOrderDto {

    private String billTypeId;
    private String state;
    private String orderNO;
    private String orderDate;
    private String customerName;
    private String customerAddress;
    private String contactInfo;
    private String companyCode;
    private String customerId;
    private String customerCode;
    private List<OrderItemDto> details;
}
