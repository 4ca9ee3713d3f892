/*
 * Holds one price policy as a list row: ids, org name, code and name, status and effectiveness
 * codes, validity dates as text, and a selection flag. PriceListRespDto carries a page of these.
 * The class holds values only and computes none of them.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;

/**
 * A price policy in a list, with its org's name, its validity as dates and whether it may still be
 * chosen.
 */
public class PriceDto implements Serializable {

    /**
     * Ids are boxed Longs, so an unset id is null, not zero.
     */
    private Long id;
    private Long orgId;
    private String orgName;
    private String code;
    private String name;
    private Integer status;
    /**
     * isEffective is stored as given, and no method here derives it from the validity dates.
     */
    private Integer isEffective;
    /**
     * Validity dates are Strings and are not parsed here.
     */
    private String vilidStartDate;
    private String vilidEndDate;
    /**
     * Flag stored as given; its values and how it is worked out are not defined in this class.
     */
    private Integer enableSelected;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(Integer isEffective) {
        this.isEffective = isEffective;
    }

    public String getVilidStartDate() {
        return vilidStartDate;
    }

    public void setVilidStartDate(String vilidStartDate) {
        this.vilidStartDate = vilidStartDate;
    }

    public String getVilidEndDate() {
        return vilidEndDate;
    }

    public void setVilidEndDate(String vilidEndDate) {
        this.vilidEndDate = vilidEndDate;
    }

    public Integer getEnableSelected() {
        return enableSelected;
    }

    public void setEnableSelected(Integer enableSelected) {
        this.enableSelected = enableSelected;
    }
}
