package com.valderex.center.bill.dto.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the bill centre's goods of a rebate held by an account: how many it was given
 * (totalAmount), has used and has left, in the units given (leftUnit, usedUnit).
 */
@Data
public class RebateItemDto implements Serializable {

    private Long id;
    private Long accountId;
    private Long rebateId;
    private String rebateCode;
    private String rebateName;
    private Long itemId;
    private String itemCode;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String itemSkuImage;
    private Integer totalAmount;
    private Integer usedAmount;
    private Integer leftAmount;
    private String leftUnit;
    private String usedUnit;
}
