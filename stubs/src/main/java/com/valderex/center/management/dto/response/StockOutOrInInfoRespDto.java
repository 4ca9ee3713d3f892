package com.valderex.center.management.dto.response;

import lombok.Data;

import java.util.Date;

/**
 * Stand-in for the management centre's stock bill line as the in/out report reads it.
 */
@Data
public class StockOutOrInInfoRespDto {

    private Integer type;
    private String outOrInNo;
    private String associateNo;
    private Date outOrInTime;
    private String operator;
    private String itemName;
    private String skuCode;
    private String skuName;
    private String catalogName;
    private Long outOrInNum;
    private Long beginStock;
    private Long endStock;
}
