/*
 * Gathers one promotion for display: its head fields as text, lists of target user types and rule
 * texts, and nested lists of items, gifts, single-item prices and customers. Getters hand back the
 * stored lists themselves and setters keep the caller's list, so a change made through either
 * reaches this object. Customers reuse CustomerDetailDto from the price package.
 */
package com.valderex.app.trade.dto.promotion;

import com.valderex.app.trade.dto.price.CustomerDetailDto;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a promotion as shown: labels for its state, types, rules and users, with its items, gifts and customers.
 */
public class ActivityDetailDto implements Serializable {

    private Long id;
    private String name;
    private String code;
    /**
     * orgId is the numeric key and orgName its label; both are kept as set and nothing here ties
     * one to the other.
     */
    private Long orgId;
    private String orgName;
    private String statement;
    /**
     * status, overlying, itemType and activityType are Strings here, while PromotionAddReqDto
     * holds the same-named fields as Integer, so values move between the two by conversion, not by
     * direct copy.
     */
    private String status;
    private String overlying;
    private String itemType;
    private String activityType;
    /**
     * One String for the promotion time, where PromotionAddReqDto keeps separate begin and end
     * Date fields.
     */
    private String activityTime;
    /**
     * Lists of String, so each entry is one ready text; an unset list is null, not empty, and code
     * iterating it needs a null check.
     */
    private List<String> targetUserTypeList;
    private List<String> activityTypeRuleList;
    private List<ActivityItemDto> activityItemDtoList;
    private List<ActivityGiftDto> activityGiftDtoList;
    /**
     * Same element type as PromotionTypeReqDto's single-item list, so entries read back here can
     * be placed into a type request without conversion.
     */
    private List<ActivityPromotionSingleItemDto> activityPromotionSingleItemDtos;
    private List<CustomerDetailDto> customerDetailDtos;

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

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOverlying() {
        return overlying;
    }

    public void setOverlying(String overlying) {
        this.overlying = overlying;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public List<String> getTargetUserTypeList() {
        return targetUserTypeList;
    }

    public void setTargetUserTypeList(List<String> targetUserTypeList) {
        this.targetUserTypeList = targetUserTypeList;
    }

    public List<String> getActivityTypeRuleList() {
        return activityTypeRuleList;
    }

    public void setActivityTypeRuleList(List<String> activityTypeRuleList) {
        this.activityTypeRuleList = activityTypeRuleList;
    }

    public List<ActivityItemDto> getActivityItemDtoList() {
        return activityItemDtoList;
    }

    public void setActivityItemDtoList(List<ActivityItemDto> activityItemDtoList) {
        this.activityItemDtoList = activityItemDtoList;
    }

    public List<ActivityGiftDto> getActivityGiftDtoList() {
        return activityGiftDtoList;
    }

    public void setActivityGiftDtoList(List<ActivityGiftDto> activityGiftDtoList) {
        this.activityGiftDtoList = activityGiftDtoList;
    }

    public List<ActivityPromotionSingleItemDto> getActivityPromotionSingleItemDtos() {
        return activityPromotionSingleItemDtos;
    }

    public void setActivityPromotionSingleItemDtos(List<ActivityPromotionSingleItemDto> activityPromotionSingleItemDtos) {
        this.activityPromotionSingleItemDtos = activityPromotionSingleItemDtos;
    }

    public List<CustomerDetailDto> getCustomerDetailDtos() {
        return customerDetailDtos;
    }

    public void setCustomerDetailDtos(List<CustomerDetailDto> customerDetailDtos) {
        this.customerDetailDtos = customerDetailDtos;
    }
}
