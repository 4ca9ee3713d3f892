package com.dtyunxi.yundt.center.user.dto.response;

import lombok.Data;

/**
 * Stand-in for the user centre's supplementary user information answer.
 */
@Data
public class UserInfoRespDto {
    private Long id;
    private Long userId;
    private Integer registType;
    private String socialCreditCode;
    private String compName;
    private String corpRepCredCode;
}
