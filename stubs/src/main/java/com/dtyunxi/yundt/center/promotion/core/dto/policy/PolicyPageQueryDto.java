package com.dtyunxi.yundt.center.promotion.core.dto.policy;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the promotion centre's policy list query (purchase limits and priority purchase).
 */
@Data
public class PolicyPageQueryDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private List<Long> orgIds;
    private String name;
    private String createPerson;
    private Date createDateBegin;
    private Date createDateEnd;
    private Integer pageNum;
    private Integer pageSize;
}
