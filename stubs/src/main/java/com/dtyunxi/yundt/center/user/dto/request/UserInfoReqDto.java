package com.dtyunxi.yundt.center.user.dto.request;

import lombok.Data;

/**
 * Stand-in for the user centre's query of a user by its supplementary information.
 */
@Data
public class UserInfoReqDto {
    private Integer registType;
    private String socialCreditCode;
}
