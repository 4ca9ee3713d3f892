package com.dtyunxi.yundt.center.user.eo;

import lombok.Data;

/**
 * Stand-in for the user centre's supplementary user information (company data of a user).
 */
@Data
public class UserInfoEo {
    private Long id;
    private Long userId;
    private Long tenantId;
    private Integer registType;
    private String socialCreditCode;
    private String compName;
    private String corpRepCredCode;
    private java.util.Date createTime;
}
