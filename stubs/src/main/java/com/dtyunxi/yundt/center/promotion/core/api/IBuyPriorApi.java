package com.dtyunxi.yundt.center.promotion.core.api;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.PolicyStatus;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.BuyPriorDetailDto;

/**
 * Stand-in for the promotion centre's priority purchase policy writes.
 */
public interface IBuyPriorApi {

    /** Adds the policy when it has no id, otherwise updates its given fields; its rules are replaced. Answers the id. */
    ResponseDto<Long> saveBuyPrior(BuyPriorDetailDto buyPriorDetailDto);

    ResponseDto<Void> changeBuyPriorStatus(Long id, PolicyStatus status);
}
