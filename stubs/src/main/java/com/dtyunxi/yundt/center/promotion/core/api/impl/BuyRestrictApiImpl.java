package com.dtyunxi.yundt.center.promotion.core.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.api.IBuyRestrictApi;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.PolicyStatus;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.BuyRestrictDetailDto;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyRestrictEo;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyRestrictRuleEo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

/**
 * Stand-in for the promotion centre's purchase limit policy writes, kept in the centre's store.
 */
public class BuyRestrictApiImpl implements IBuyRestrictApi {

    @Resource
    private PromotionCenterStore promotionCenterStore;

    @Override
    public ResponseDto<Long> saveBuyRestrict(BuyRestrictDetailDto buyRestrictDetailDto) {
        BuyRestrictEo given = buyRestrictDetailDto.getBuyRestrictEo();
        BuyRestrictDetailDto stored;
        if (given.getId() == null) {
            stored = new BuyRestrictDetailDto();
            BuyRestrictEo eo = PromotionCenterStore.copy(given);
            eo.setId(promotionCenterStore.nextId());
            eo.setCreateTime(new Date());
            if (eo.getStatus() == null) {
                eo.setStatus(PolicyStatus.ENABLE.getCode());
            }
            stored.setBuyRestrictEo(eo);
        } else {
            stored = promotionCenterStore.buyRestricts.get(given.getId());
            if (stored == null) {
                return ResponseDto.failure("限购政策不存在: " + given.getId());
            }
            PromotionCenterStore.copyGiven(given, stored.getBuyRestrictEo());
        }
        Long id = stored.getBuyRestrictEo().getId();
        List<BuyRestrictRuleEo> rules = new ArrayList<>();
        if (buyRestrictDetailDto.getBuyRestrictRuleEoList() != null) {
            for (BuyRestrictRuleEo rule : buyRestrictDetailDto.getBuyRestrictRuleEoList()) {
                BuyRestrictRuleEo copy = PromotionCenterStore.copy(rule);
                copy.setId(promotionCenterStore.nextId());
                copy.setBuyRestrictId(id);
                rules.add(copy);
            }
        }
        stored.setBuyRestrictRuleEoList(rules);
        promotionCenterStore.buyRestricts.put(id, stored);
        return ResponseDto.success(id);
    }

    @Override
    public ResponseDto<Void> changeBuyRestrictStatus(Long id, PolicyStatus status) {
        BuyRestrictDetailDto stored = promotionCenterStore.buyRestricts.get(id);
        if (stored == null || status == null) {
            return ResponseDto.failure("限购政策不存在或状态无效: " + id);
        }
        stored.getBuyRestrictEo().setStatus(status.getCode());
        return ResponseDto.success(null);
    }
}
