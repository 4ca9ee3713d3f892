package com.valderex.center.customer.eo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Stand-in for the customer centre's label record (type 0 goods, other values customer).
 */
@Data
public class GuanLabelEo implements Serializable {

    private Long id;
    private Long tenantId;
    private String name;
    private Integer type;
    private Date createTime;
    private Date updateTime;
}
