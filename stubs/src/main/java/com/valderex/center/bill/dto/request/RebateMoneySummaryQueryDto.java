package com.valderex.center.bill.dto.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the bill centre's page query of an account's money rebates: isValid 1 keeps those
 * with money left; sorted by sortFiled (create_time, total_money or left_money) in sortType (asc
 * or desc).
 */
@Data
public class RebateMoneySummaryQueryDto implements Serializable {

    private Long accountId;
    private Integer isValid;
    private String sortFiled;
    private String sortType;
    private Integer pageNum;
    private Integer pageSize;
}
