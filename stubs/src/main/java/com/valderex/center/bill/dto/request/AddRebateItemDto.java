package com.valderex.center.bill.dto.request;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * Stand-in for the bill centre's goods a rebate policy gives a customer's account.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AddRebateItemDto extends BaseBillDto {

    private Long rebateId;
    private String rebateCode;
    private String rebateName;
    private Date businessDate;
    private List<RebateItemDto> rebateItemDtoList;
}
