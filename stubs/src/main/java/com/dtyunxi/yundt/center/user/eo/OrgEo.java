/*
 * Organisation record, with getters and setters generated by Lombok.
 */
package com.dtyunxi.yundt.center.user.eo;

import lombok.Data;

/**
 * Stand-in for the user centre's organisation record.
 */
@Data
public class OrgEo {
    private Long id;
    private Long tenantId;
    private Long parentId;
    private String orgCode;
    private String fullName;
    private Integer orgType;
    private Integer orgLevel;
    private String inviteCode;
    private String socialCreditCode;
    private String thirdPartyBusiId;
}
