package com.dtyunxi.yundt.center.user.dto;

import com.dtyunxi.yundt.center.user.eo.UserEo;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the user centre's organisation details: the organisation with its users.
 */
@Data
public class OrgDto {
    private Long id;
    private Long tenantId;
    private Long parentId;
    private String orgCode;
    private String fullName;
    private String socialCreditCode;
    private String thirdPartyBusiId;
    private List<UserEo> userList;
}
