package com.dtyunxi.yundt.center.promotion.core.api;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.PolicyStatus;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.BuyRestrictDetailDto;

/**
 * Stand-in for the promotion centre's purchase limit policy writes.
 */
public interface IBuyRestrictApi {

    /** Adds the policy when it has no id, otherwise updates it; its rules are replaced. Answers the id. */
    ResponseDto<Long> saveBuyRestrict(BuyRestrictDetailDto buyRestrictDetailDto);

    ResponseDto<Void> changeBuyRestrictStatus(Long id, PolicyStatus status);
}
