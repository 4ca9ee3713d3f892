package com.dtyunxi.yundt.center.promotion.core.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.BuyPriorDetailDto;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.PolicyPageQueryDto;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyPriorEo;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyPriorRuleEo;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Stand-in for the promotion centre's priority purchase policy reads.
 */
public interface IBuyPriorQueryApi {

    ResponseDto<BuyPriorDetailDto> findBuyPriorDetail(Long id);

    ResponseDto<PageInfo<BuyPriorEo>> findBuyPriorByPage(PolicyPageQueryDto policyPageQueryDto);

    /** The rules for the sku of the enabled policies valid today (empty when there is none). */
    ResponseDto<List<BuyPriorRuleEo>> findEffectPriorRule(Long skuId);
}
