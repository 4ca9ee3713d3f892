package com.valderex.center.customer.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the customer centre's label query (empty fields do not filter; the name matches in part for pages, in full for the name-and-type lookup).
 */
@Data
public class LabelQueryDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private String name;
    private Integer type;
}
