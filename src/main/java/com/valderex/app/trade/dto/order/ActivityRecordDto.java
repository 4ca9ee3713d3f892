/*
 * Records how one order or customer used one activity: the activity and its type, the promotion
 * type and its id, the customer and order, the SKU and product shown with it, the activity name
 * and code, the total and used quantities, and a list of item activity details. Every field is an
 * independent property, null until set.
 */
package com.valderex.app.trade.dto.order;

import com.valderex.app.trade.dto.item.operator.ItemActivityDetailDto;

import java.io.Serializable;
import java.util.List;

/**
 * A use of a promotion or rebate by an order: a money rebate has no SKU, a goods rebate or gift
 * has one.
 */
public class ActivityRecordDto implements Serializable {

    private Long activityId;
    /**
     * activityType and proActivityType are separate Integer codes, and proActivityTypeId is a Long
     * id beside them; none is checked or interpreted here.
     */
    private Integer activityType;
    private Integer proActivityType;
    private Long proActivityTypeId;
    /**
     * customerId and orderId are both kept, so a record ties a use both to a customer and to an
     * order.
     */
    private Long customerId;
    private Long orderId;
    /**
     * skuId is the only SKU key; the code, name, image and unit fields beside it are display text.
     */
    private Long skuId;
    private String itemCode;
    private String itemName;
    private String skuCode;
    private String skuImageUrl;
    private String unitStrs;
    private String name;
    private String code;
    /**
     * totalNum and useNum are Double, binary floating point, unlike the BigDecimal rebate amounts
     * elsewhere, so sums of decimal quantities may not be exact, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private Double totalNum;
    private Double useNum;
    /**
     * The setter stores the list reference as given, with no copy, so changes to the caller's list
     * show here; null until set.
     */
    private List<ItemActivityDetailDto> itemActivityDetailDtos;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public Integer getProActivityType() {
        return proActivityType;
    }

    public void setProActivityType(Integer proActivityType) {
        this.proActivityType = proActivityType;
    }

    public Long getProActivityTypeId() {
        return proActivityTypeId;
    }

    public void setProActivityTypeId(Long proActivityTypeId) {
        this.proActivityTypeId = proActivityTypeId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuImageUrl() {
        return skuImageUrl;
    }

    public void setSkuImageUrl(String skuImageUrl) {
        this.skuImageUrl = skuImageUrl;
    }

    public String getUnitStrs() {
        return unitStrs;
    }

    public void setUnitStrs(String unitStrs) {
        this.unitStrs = unitStrs;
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

    public Double getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Double totalNum) {
        this.totalNum = totalNum;
    }

    public Double getUseNum() {
        return useNum;
    }

    public void setUseNum(Double useNum) {
        this.useNum = useNum;
    }

    public List<ItemActivityDetailDto> getItemActivityDetailDtos() {
        return itemActivityDetailDtos;
    }

    public void setItemActivityDetailDtos(List<ItemActivityDetailDto> itemActivityDetailDtos) {
        this.itemActivityDetailDtos = itemActivityDetailDtos;
    }
}
