/*
 * Carries one rebate row: its keys, code and name, three amounts and a creation time. All of them
 * are stored as set, with no arithmetic or checks.
 */
package com.valderex.app.trade.dto.bill;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A money rebate of an account: given, used and left.
 */
public class GuanDiscountQueryRespBaseDto implements Serializable {

    private Long id;
    private String rebateCode;
    private String rebateName;
    /**
     * The amounts are separate BigDecimal fields, and leftMoney is not derived from totalMoney and
     * usedMoney here, so a caller must set all three.
     */
    private BigDecimal totalMoney;
    private BigDecimal usedMoney;
    private BigDecimal leftMoney;
    /**
     * createTime is text, not a date type. Sorting it as a string matches time order only when
     * every value uses one fixed-width format.
     */
    private String createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRebateCode() {
        return rebateCode;
    }

    public void setRebateCode(String rebateCode) {
        this.rebateCode = rebateCode;
    }

    public String getRebateName() {
        return rebateName;
    }

    public void setRebateName(String rebateName) {
        this.rebateName = rebateName;
    }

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
