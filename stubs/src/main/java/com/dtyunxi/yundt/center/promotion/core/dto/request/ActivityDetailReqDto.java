package com.dtyunxi.yundt.center.promotion.core.dto.request;

import lombok.Data;

/**
 * Stand-in for the promotion centre's query of an org's promotions on skus (comma-joined ids) for a customer type and level.
 */
@Data
public class ActivityDetailReqDto {

    private Long orgId;
    private String skuIdStr;
    private Long memberLevel;
    private Long memberType;
}
