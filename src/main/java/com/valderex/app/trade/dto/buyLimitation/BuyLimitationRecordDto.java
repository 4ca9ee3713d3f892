/*
 * Holds one row of the purchase limit policy list: code and name, org, a daily limit count, the
 * validity dates, a status code, and when and by whom the policy was created. It carries no item
 * list, so a row does not include the items.
 */
package com.valderex.app.trade.dto.buyLimitation;

import java.io.Serializable;
import java.util.Date;

/**
 * A purchase limit policy as a row of the list.
 */
public class BuyLimitationRecordDto implements Serializable {

    private Long id;
    private String code;
    private String name;
    private Long orgId;
    private String orgName;
    /**
     * dayLimitationNum is an Integer that may be null, and no range is enforced on it.
     */
    private Integer dayLimitationNum;
    /**
     * The validity range is two mutable Date values returned by reference, and their order is not
     * checked.
     */
    private Date expiryDateStart;
    private Date expiryDateEnd;
    /**
     * status is an Integer code whose values this class does not define.
     */
    private Integer status;
    /**
     * createTime is a Date here, while the receipt classes keep createTime as a String, so mapping
     * between them needs a conversion.
     */
    private Date createTime;
    private String creator;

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

    public Integer getDayLimitationNum() {
        return dayLimitationNum;
    }

    public void setDayLimitationNum(Integer dayLimitationNum) {
        this.dayLimitationNum = dayLimitationNum;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }
}
