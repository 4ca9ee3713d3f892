package com.dtyunxi.yundt.center.promotion.core.dto.policy;

import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyRestrictEo;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyRestrictRuleEo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the promotion centre's purchase limit policy with its item rules.
 */
@Data
public class BuyRestrictDetailDto implements Serializable {

    private BuyRestrictEo buyRestrictEo;
    private List<BuyRestrictRuleEo> buyRestrictRuleEoList;
}
