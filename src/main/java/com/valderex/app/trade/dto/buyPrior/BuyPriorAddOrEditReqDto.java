/*
 * Carries a priority purchase policy as a head plus two lists: BuyPriorAddItemReqDto for the items
 * it covers and BuyPriorAddRuleReqDto for the member-level time rules. The same class serves add,
 * edit and read-back, so which fields are filled depends on the caller, and nothing here checks
 * them. The getters return the stored lists and dates themselves, so changes made through them
 * alter this object.
 */
package com.valderex.app.trade.dto.buyPrior;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A priority purchase policy as added, edited or read back: its head, items and member-level rules.
 */
public class BuyPriorAddOrEditReqDto implements Serializable {

    /**
     * id is boxed and may be null. The class itself does not tell an add from an edit.
     */
    private Long id;
    private String code;
    private String name;
    private Long orgId;
    private String orgName;
    private Long tenantId;
    /**
     * validBeginDate and validEndDate are Dates, while the rules hold their times of day as
     * Strings, so comparing the two needs a conversion.
     */
    private Date validBeginDate;
    private Date validEndDate;
    /**
     * status is an Integer code whose values this class does not define.
     */
    private Integer status;
    /**
     * Either list can be null or empty, since no default list is created.
     */
    private List<BuyPriorAddItemReqDto> buyPriorAddItemReqDtos;
    private List<BuyPriorAddRuleReqDto> buyPriorAddRuleReqDtos;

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

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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

    public List<BuyPriorAddItemReqDto> getBuyPriorAddItemReqDtos() {
        return buyPriorAddItemReqDtos;
    }

    public void setBuyPriorAddItemReqDtos(List<BuyPriorAddItemReqDto> buyPriorAddItemReqDtos) {
        this.buyPriorAddItemReqDtos = buyPriorAddItemReqDtos;
    }

    public List<BuyPriorAddRuleReqDto> getBuyPriorAddRuleReqDtos() {
        return buyPriorAddRuleReqDtos;
    }

    public void setBuyPriorAddRuleReqDtos(List<BuyPriorAddRuleReqDto> buyPriorAddRuleReqDtos) {
        this.buyPriorAddRuleReqDtos = buyPriorAddRuleReqDtos;
    }
}
