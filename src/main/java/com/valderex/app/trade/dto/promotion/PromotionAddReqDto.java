/*
 * Carries a whole promotion to create: tenant and org, name and code, Integer codes for status,
 * overlying, target user type, item type and scope, a Date range, a statement, then member level,
 * member type and customer id lists, the item lists and the per-type rule lists. Each field is
 * nullable and each list is stored by reference, so the request holds whatever the caller built.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A promotion as created: its head, customers, items and the rules of each activity type.
 */
public class PromotionAddReqDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private String name;
    private String code;
    /**
     * These Integer codes read back as Strings in ActivityDetailDto; unboxing any of them while it
     * is null throws NullPointerException.
     */
    private Integer status;
    private Integer overlying;
    private Integer targetUserType;
    private Integer itemType;
    private Integer scopeType;
    /**
     * java.util.Date is mutable and the getters return the stored instance, so changing a returned
     * Date changes this request; nothing here checks that begin comes before end.
     */
    private Date beginDatetime;
    private Date endDatetime;
    private String statement;
    /**
     * Three separate Long lists; unset means null, so an empty selection and no selection can mean
     * different things to whoever reads them.
     */
    private List<Long> memberLevels;
    private List<Long> memberTypes;
    private List<Long> customerIds;
    /**
     * Both item lists use PromotionItemReqDto, so the list an entry sits in, not the entry itself,
     * tells ordinary items from single-item ones.
     */
    private List<PromotionItemReqDto> promotionItemReqDtoList;
    private List<PromotionItemReqDto> promotionSingleItemReqDtoList;
    /**
     * Each entry is one activity type with its own rules; nothing here stops two entries with the
     * same type.
     */
    private List<PromotionTypeReqDto> promotionTypeReqDtoList;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOverlying() {
        return overlying;
    }

    public void setOverlying(Integer overlying) {
        this.overlying = overlying;
    }

    public Integer getTargetUserType() {
        return targetUserType;
    }

    public void setTargetUserType(Integer targetUserType) {
        this.targetUserType = targetUserType;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public Integer getScopeType() {
        return scopeType;
    }

    public void setScopeType(Integer scopeType) {
        this.scopeType = scopeType;
    }

    public Date getBeginDatetime() {
        return beginDatetime;
    }

    public void setBeginDatetime(Date beginDatetime) {
        this.beginDatetime = beginDatetime;
    }

    public Date getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(Date endDatetime) {
        this.endDatetime = endDatetime;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public List<Long> getMemberLevels() {
        return memberLevels;
    }

    public void setMemberLevels(List<Long> memberLevels) {
        this.memberLevels = memberLevels;
    }

    public List<Long> getMemberTypes() {
        return memberTypes;
    }

    public void setMemberTypes(List<Long> memberTypes) {
        this.memberTypes = memberTypes;
    }

    public List<Long> getCustomerIds() {
        return customerIds;
    }

    public void setCustomerIds(List<Long> customerIds) {
        this.customerIds = customerIds;
    }

    public List<PromotionItemReqDto> getPromotionItemReqDtoList() {
        return promotionItemReqDtoList;
    }

    public void setPromotionItemReqDtoList(List<PromotionItemReqDto> promotionItemReqDtoList) {
        this.promotionItemReqDtoList = promotionItemReqDtoList;
    }

    public List<PromotionItemReqDto> getPromotionSingleItemReqDtoList() {
        return promotionSingleItemReqDtoList;
    }

    public void setPromotionSingleItemReqDtoList(List<PromotionItemReqDto> promotionSingleItemReqDtoList) {
        this.promotionSingleItemReqDtoList = promotionSingleItemReqDtoList;
    }

    public List<PromotionTypeReqDto> getPromotionTypeReqDtoList() {
        return promotionTypeReqDtoList;
    }

    public void setPromotionTypeReqDtoList(List<PromotionTypeReqDto> promotionTypeReqDtoList) {
        this.promotionTypeReqDtoList = promotionTypeReqDtoList;
    }
}
