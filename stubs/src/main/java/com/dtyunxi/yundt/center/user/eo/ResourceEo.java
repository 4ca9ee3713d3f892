package com.dtyunxi.yundt.center.user.eo;

import lombok.Data;

/**
 * Stand-in for the user centre's resource (menu entry) record.
 */
@Data
public class ResourceEo {
    private Long id;
    private Long parentId;
    private Long applicationId;
    private String name;
    private String routeUrl;
    private String restUrl;
    private String icon;
    private String usedIcon;
    private Integer resType;
    private Integer isUsed;
}
