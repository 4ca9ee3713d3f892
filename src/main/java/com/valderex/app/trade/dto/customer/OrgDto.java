/*
 * Holds one org's numeric id, its code and its full name. The code is a String kept apart from the
 * Long id, so the two are not interchangeable.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * A supplier org of the signed-in dealer.
 */
public class OrgDto implements Serializable {

    private Long id;
    private String orgCode;
    private String fullName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
