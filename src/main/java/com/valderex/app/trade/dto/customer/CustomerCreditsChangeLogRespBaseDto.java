/*
 * Represents one row of a credit change log. Rows of this type make up the list in
 * CustomerCreditsChangeLogRespDto.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;
import java.util.Date;

/**
 * A change of a customer's fixed credit: before, after, why and when.
 */
public class CustomerCreditsChangeLogRespBaseDto implements Serializable {

    private Long id;
    private Long customerId;
    /**
     * The before and after values are text, like creditsFixed in CustomerAddReqDto. A change from
     * 500 to 800 must therefore be parsed before the difference of 300 can be computed.
     */
    private String creditsBefore;
    private String creditsAfter;
    /**
     * Free text with no length or content check here.
     */
    private String remark;
    /**
     * A mutable Date returned as the stored object, so changing it changes this row.
     */
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCreditsBefore() {
        return creditsBefore;
    }

    public void setCreditsBefore(String creditsBefore) {
        this.creditsBefore = creditsBefore;
    }

    public String getCreditsAfter() {
        return creditsAfter;
    }

    public void setCreditsAfter(String creditsAfter) {
        this.creditsAfter = creditsAfter;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
