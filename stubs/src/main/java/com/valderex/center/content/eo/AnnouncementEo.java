package com.valderex.center.content.eo;

import java.util.Date;

import lombok.Data;

/**
 * Stand-in for the content centre's announcement record: an org's announcement for all its
 * customers (deploy type 1) or for chosen customer types and levels (type 2, comma-separated ids).
 */
@Data
public class AnnouncementEo {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private String appId;
    private String code;
    private String content;
    private Integer status;
    private Integer deployCustomerType;
    private String customerTypeIds;
    private String customerLevelIds;
    private Date updateTime;
}
