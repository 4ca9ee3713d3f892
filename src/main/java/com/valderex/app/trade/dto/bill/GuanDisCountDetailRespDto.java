/*
 * Carries three summed rebate amounts for an account, as given. The class does not compute the
 * left amount from total and used, so the three may not add up if they are set that way.
 */
package com.valderex.app.trade.dto.bill;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The money rebates of an account in sum: given, used and left.
 */
public class GuanDisCountDetailRespDto implements Serializable {

    /**
     * Each is a nullable BigDecimal with no default.
     */
    private BigDecimal totalMoney;
    private BigDecimal usedMoney;
    private BigDecimal leftMoney;

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public BigDecimal getUsedMoney() {
        return usedMoney;
    }

    public void setUsedMoney(BigDecimal usedMoney) {
        this.usedMoney = usedMoney;
    }

    public BigDecimal getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(BigDecimal leftMoney) {
        this.leftMoney = leftMoney;
    }
}
