package com.valderex.app.trade.dto.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A promotion or rebate applied to an order, or one a customer may use. For a rebate, rebateType
 * 1 is money (the amount used and the most there is), 2 goods (the items); for a promotion it is
 * the activity type chosen.
 */
public class ActivityReqDto implements Serializable {

    private Long id;
    private String name;
    private String code;
    private Integer activityType;
    /**
     * Long here but Integer in the market DTOs. Long.valueOf(1).equals(Integer.valueOf(1)) is
     * false, so compare longValue().
     */
    private Long rebateType;
    /**
     * For a money rebate of 100 with 30 used, rebateNum is 30 and rebateNumMax is 100. Compare
     * them with compareTo.
     */
    private BigDecimal rebateNum;
    private BigDecimal rebateNumMax;
    /**
     * Goods items for rebateType 2; the list reference is kept, not copied.
     */
    private List<ActivityItemDto> activityItemDtos;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public Long getRebateType() {
        return rebateType;
    }

    public void setRebateType(Long rebateType) {
        this.rebateType = rebateType;
    }

    public BigDecimal getRebateNum() {
        return rebateNum;
    }

    public void setRebateNum(BigDecimal rebateNum) {
        this.rebateNum = rebateNum;
    }

    public BigDecimal getRebateNumMax() {
        return rebateNumMax;
    }

    public void setRebateNumMax(BigDecimal rebateNumMax) {
        this.rebateNumMax = rebateNumMax;
    }

    public List<ActivityItemDto> getActivityItemDtos() {
        return activityItemDtos;
    }

    public void setActivityItemDtos(List<ActivityItemDto> activityItemDtos) {
        this.activityItemDtos = activityItemDtos;
    }
}
