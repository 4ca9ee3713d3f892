package com.dtyunxi.yundt.center.promotion.core.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.dtyunxi.yundt.center.promotion.core.api.query.IBuyRestrictQueryApi;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.BuyRestrictDetailDto;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.PolicyPageQueryDto;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyRestrictEo;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the promotion centre's purchase limit policy reads from the centre's store.
 */
public class BuyRestrictQueryApiImpl implements IBuyRestrictQueryApi {

    @Resource
    private PromotionCenterStore promotionCenterStore;

    @Override
    public ResponseDto<BuyRestrictDetailDto> findBuyRestrictDetail(Long id) {
        BuyRestrictDetailDto stored = id == null ? null : promotionCenterStore.buyRestricts.get(id);
        if (stored == null) {
            return ResponseDto.failure("限购政策不存在: " + id);
        }
        return ResponseDto.success(PromotionCenterStore.copy(stored));
    }

    @Override
    public ResponseDto<PageInfo<BuyRestrictEo>> findBuyRestrictByPage(PolicyPageQueryDto q) {
        List<BuyRestrictEo> found = PromotionCenterStore.select(promotionCenterStore.buyRestricts, d -> d.getBuyRestrictEo().getId(), d -> {
            BuyRestrictEo e = d.getBuyRestrictEo();
            return PromotionCenterStore.is(q.getTenantId(), e.getTenantId()) && PromotionCenterStore.is(q.getOrgId(), e.getOrgId())
                    && PromotionCenterStore.in(q.getOrgIds(), e.getOrgId()) && PromotionCenterStore.has(q.getName(), e.getName())
                    && PromotionCenterStore.is(q.getCreatePerson(), e.getCreatePerson())
                    && PromotionCenterStore.within(e.getCreateTime(), q.getCreateDateBegin(), q.getCreateDateEnd());
        }).stream().map(BuyRestrictDetailDto::getBuyRestrictEo).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<Boolean> checkItemRestrict(Long skuId, Integer num) {
        Date now = new Date();
        return ResponseDto.success(promotionCenterStore.buyRestricts.values().stream()
                .filter(d -> Integer.valueOf(1).equals(d.getBuyRestrictEo().getStatus())
                        && d.getBuyRestrictEo().getOrderAmountPerDay() != null
                        && PromotionCenterStore.within(now, d.getBuyRestrictEo().getValidBeginDate(), d.getBuyRestrictEo().getValidEndDate())
                        && d.getBuyRestrictRuleEoList().stream().anyMatch(r -> Objects.equals(skuId, r.getSkuId())))
                .allMatch(d -> num != null && num <= d.getBuyRestrictEo().getOrderAmountPerDay()));
    }
}
