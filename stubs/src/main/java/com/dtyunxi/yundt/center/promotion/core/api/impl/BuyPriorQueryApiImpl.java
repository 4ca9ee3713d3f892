package com.dtyunxi.yundt.center.promotion.core.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.dtyunxi.yundt.center.promotion.core.api.query.IBuyPriorQueryApi;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.BuyPriorDetailDto;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.PolicyPageQueryDto;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyPriorEo;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyPriorRuleEo;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the promotion centre's priority purchase policy reads from the centre's store.
 */
public class BuyPriorQueryApiImpl implements IBuyPriorQueryApi {

    @Resource
    private PromotionCenterStore promotionCenterStore;

    @Override
    public ResponseDto<BuyPriorDetailDto> findBuyPriorDetail(Long id) {
        BuyPriorDetailDto stored = id == null ? null : promotionCenterStore.buyPriors.get(id);
        if (stored == null) {
            return ResponseDto.failure("优先购政策不存在: " + id);
        }
        return ResponseDto.success(PromotionCenterStore.copy(stored));
    }

    @Override
    public ResponseDto<PageInfo<BuyPriorEo>> findBuyPriorByPage(PolicyPageQueryDto q) {
        List<BuyPriorEo> found = PromotionCenterStore.select(promotionCenterStore.buyPriors, d -> d.getBuyPriorEo().getId(), d -> {
            BuyPriorEo e = d.getBuyPriorEo();
            return PromotionCenterStore.is(q.getTenantId(), e.getTenantId()) && PromotionCenterStore.is(q.getOrgId(), e.getOrgId())
                    && PromotionCenterStore.in(q.getOrgIds(), e.getOrgId()) && PromotionCenterStore.has(q.getName(), e.getName())
                    && PromotionCenterStore.is(q.getCreatePerson(), e.getCreatePerson())
                    && PromotionCenterStore.within(e.getCreateTime(), q.getCreateDateBegin(), q.getCreateDateEnd());
        }).stream().map(BuyPriorDetailDto::getBuyPriorEo).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<List<BuyPriorRuleEo>> findEffectPriorRule(Long skuId) {
        Date now = new Date();
        return ResponseDto.success(promotionCenterStore.buyPriors.values().stream()
                .filter(d -> Integer.valueOf(1).equals(d.getBuyPriorEo().getStatus())
                        && PromotionCenterStore.within(now, d.getBuyPriorEo().getValidBeginDate(), d.getBuyPriorEo().getValidEndDate()))
                .flatMap(d -> d.getBuyPriorRuleEoList().stream()).filter(r -> Objects.equals(skuId, r.getSkuId()))
                .map(PromotionCenterStore::copy).collect(Collectors.toList()));
    }
}
