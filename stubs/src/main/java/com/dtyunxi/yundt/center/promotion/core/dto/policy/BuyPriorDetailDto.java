package com.dtyunxi.yundt.center.promotion.core.dto.policy;

import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyPriorEo;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyPriorRuleEo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the promotion centre's priority purchase policy with its rule rows.
 */
@Data
public class BuyPriorDetailDto implements Serializable {

    private BuyPriorEo buyPriorEo;
    private List<BuyPriorRuleEo> buyPriorRuleEoList;
}
