package com.valderex.center.bill.dto.request;

import com.valderex.center.bill.enums.BillStatus;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the bill centre's exchange of a customer's exchange points for goods: a draft, or
 * posted (COMPLETE) when the points are taken.
 */
@Data
public class ExchangePointsDto implements Serializable {

    private Long customerId;
    private String customerCode;
    private String customerName;
    private Long businessOrgId;
    private Long businessTenantId;
    private Date businessDate;
    private BillStatus status;
    private Long totalExchangePoint;
    private String maker;
    private List<ExchangeItemDto> exchangeItemDtoList;
}
