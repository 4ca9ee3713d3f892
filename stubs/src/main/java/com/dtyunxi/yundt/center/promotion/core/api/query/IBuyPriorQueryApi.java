package com.dtyunxi.yundt.center.promotion.core.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.BuyPriorDetailDto;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.PolicyPageQueryDto;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyPriorEo;
import com.github.pagehelper.PageInfo;

/**
 * Stand-in for the promotion centre's priority purchase policy reads.
 */
public interface IBuyPriorQueryApi {

    ResponseDto<BuyPriorDetailDto> findBuyPriorDetail(Long id);

    ResponseDto<PageInfo<BuyPriorEo>> findBuyPriorByPage(PolicyPageQueryDto policyPageQueryDto);
}
