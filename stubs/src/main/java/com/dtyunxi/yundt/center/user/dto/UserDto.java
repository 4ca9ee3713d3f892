package com.dtyunxi.yundt.center.user.dto;

import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.center.user.eo.UserInfoEo;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the user centre's user details: the user with its organisations and its newest
 * supplementary information.
 */
@Data
public class UserDto {
    private Long id;
    private Long tenantId;
    private String userName;
    private String phone;
    private Long shopId;
    private Long userInfoId;
    private List<OrgEo> orgList;
    private UserInfoEo userInfoEo;
}
