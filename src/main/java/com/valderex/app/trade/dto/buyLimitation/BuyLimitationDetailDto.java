/*
 * Holds a purchase limit policy with its head fields and item list. It has the same fields as
 * BuyLimitaionAddDto, without tenantId. All fields are references that start as null, and the
 * getters hand back the stored objects themselves.
 */
package com.valderex.app.trade.dto.buyLimitation;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Detail of a purchase limit policy with its items.
 */
public class BuyLimitationDetailDto implements Serializable {

    private Long id;
    private String code;
    private String name;
    private Integer orderAmountPerDay;
    private String remark;
    private Long orgId;
    private String orgName;
    /**
     * java.util.Date is mutable and the getters return the stored instance, so a caller that
     * changes a returned date also changes this object.
     */
    private Date expiryDateStart;
    private Date expiryDateEnd;
    /**
     * The item list may be null or empty if it was set that way, since nothing here replaces it
     * with an empty list.
     */
    private List<BuyLimitationItemDto> buyLimitationItemDtoList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getOrderAmountPerDay() {
        return orderAmountPerDay;
    }

    public void setOrderAmountPerDay(Integer orderAmountPerDay) {
        this.orderAmountPerDay = orderAmountPerDay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Date getExpiryDateStart() {
        return expiryDateStart;
    }

    public void setExpiryDateStart(Date expiryDateStart) {
        this.expiryDateStart = expiryDateStart;
    }

    public Date getExpiryDateEnd() {
        return expiryDateEnd;
    }

    public void setExpiryDateEnd(Date expiryDateEnd) {
        this.expiryDateEnd = expiryDateEnd;
    }

    public List<BuyLimitationItemDto> getBuyLimitationItemDtoList() {
        return buyLimitationItemDtoList;
    }

    public void setBuyLimitationItemDtoList(List<BuyLimitationItemDto> buyLimitationItemDtoList) {
        this.buyLimitationItemDtoList = buyLimitationItemDtoList;
    }
}
