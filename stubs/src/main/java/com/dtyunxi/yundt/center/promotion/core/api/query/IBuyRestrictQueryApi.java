package com.dtyunxi.yundt.center.promotion.core.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.BuyRestrictDetailDto;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.PolicyPageQueryDto;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyRestrictEo;
import com.github.pagehelper.PageInfo;

/**
 * Stand-in for the promotion centre's purchase limit policy reads.
 */
public interface IBuyRestrictQueryApi {

    ResponseDto<BuyRestrictDetailDto> findBuyRestrictDetail(Long id);

    ResponseDto<PageInfo<BuyRestrictEo>> findBuyRestrictByPage(PolicyPageQueryDto policyPageQueryDto);

    /**
     * Whether the quantity stays within the lowest daily limit (orderAmountPerDay) of the enabled
     * policies valid today that name the sku; true when none does.
     */
    ResponseDto<Boolean> checkItemRestrict(Long skuId, Integer num);
}
