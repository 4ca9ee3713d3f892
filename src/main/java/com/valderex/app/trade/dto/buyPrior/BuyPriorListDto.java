/*
 * Holds one row of the priority purchase policy list: code, name, org, validity dates, a status
 * code, and who created and last updated the policy and when. Unlike BuyPriorAddOrEditReqDto, it
 * has no tenant and no item or rule lists, but it adds the creator and updater fields.
 */
package com.valderex.app.trade.dto.buyPrior;

import java.io.Serializable;
import java.util.Date;

/**
 * A priority purchase policy as a row of the list.
 */
public class BuyPriorListDto implements Serializable {

    private Long id;
    private String code;
    private String name;
    private Long orgId;
    private String orgName;
    /**
     * The validity dates are mutable Date objects returned by reference, and their order is not
     * checked.
     */
    private Date validBeginDate;
    private Date validEndDate;
    /**
     * status is an Integer code with no values defined here.
     */
    private Integer status;
    /**
     * Creator and updater names are Strings and their times are Dates. Any of them can be null,
     * for example updatePerson and updateTime when whoever fills the row leaves them unset.
     */
    private String createPerson;
    private Date createTime;
    private String updatePerson;
    private Date updateTime;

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

    public Date getValidBeginDate() {
        return validBeginDate;
    }

    public void setValidBeginDate(Date validBeginDate) {
        this.validBeginDate = validBeginDate;
    }

    public Date getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(Date validEndDate) {
        this.validEndDate = validEndDate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdatePerson() {
        return updatePerson;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
