package com.dtyunxi.yundt.center.promotion.core.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.api.IBuyPriorApi;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.PolicyStatus;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.BuyPriorDetailDto;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyPriorEo;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyPriorRuleEo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

/**
 * Stand-in for the promotion centre's priority purchase policy writes, kept in the centre's store.
 */
public class BuyPriorApiImpl implements IBuyPriorApi {

    @Resource
    private PromotionCenterStore promotionCenterStore;

    @Override
    public ResponseDto<Long> saveBuyPrior(BuyPriorDetailDto buyPriorDetailDto) {
        BuyPriorEo given = buyPriorDetailDto.getBuyPriorEo();
        BuyPriorDetailDto stored;
        if (given.getId() == null) {
            stored = new BuyPriorDetailDto();
            BuyPriorEo eo = PromotionCenterStore.copy(given);
            eo.setId(promotionCenterStore.nextId());
            eo.setCreateTime(new Date());
            if (eo.getStatus() == null) {
                eo.setStatus(PolicyStatus.ENABLE.getCode());
            }
            stored.setBuyPriorEo(eo);
        } else {
            stored = promotionCenterStore.buyPriors.get(given.getId());
            if (stored == null) {
                return ResponseDto.failure("优先购政策不存在: " + given.getId());
            }
            PromotionCenterStore.copyGiven(given, stored.getBuyPriorEo());
        }
        Long id = stored.getBuyPriorEo().getId();
        List<BuyPriorRuleEo> rules = new ArrayList<>();
        if (buyPriorDetailDto.getBuyPriorRuleEoList() != null) {
            for (BuyPriorRuleEo rule : buyPriorDetailDto.getBuyPriorRuleEoList()) {
                BuyPriorRuleEo copy = PromotionCenterStore.copy(rule);
                copy.setId(promotionCenterStore.nextId());
                copy.setBuyPriorId(id);
                rules.add(copy);
            }
        }
        stored.setBuyPriorRuleEoList(rules);
        promotionCenterStore.buyPriors.put(id, stored);
        return ResponseDto.success(id);
    }

    @Override
    public ResponseDto<Void> changeBuyPriorStatus(Long id, PolicyStatus status) {
        BuyPriorDetailDto stored = promotionCenterStore.buyPriors.get(id);
        if (stored == null || status == null) {
            return ResponseDto.failure("优先购政策不存在或状态无效: " + id);
        }
        stored.getBuyPriorEo().setStatus(status.getCode());
        return ResponseDto.success(null);
    }
}
