/*
 * Describes one customer by its own id, code and name, together with the id and name of its org.
 * The class only stores these values.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;

/**
 * A customer a price or promotion applies to, with its org's name.
 */
public class CustomerDetailDto implements Serializable {

    /**
     * id is the customer's key, while orgId and orgName describe the org the customer sits under.
     */
    private Long id;
    private String customerCode;
    private String customerName;
    private Long orgId;
    private String orgName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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
}
