/*
 * Describes one row of a dealer's supplier page, carried in SupplierQueryByDealerRespDto's list.
 * id, status and bindingStatus describe the dealer's record, and the supplier fields name the org.
 * supplierCode and supplierOrgCode are separate Strings, so a numeric org id used as a code
 * arrives as text such as "42".
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * A supplier of a dealer: the dealer's customer record there and the supplier org (its id as
 * supplier code).
 */
public class SupplierQueryByDealerRespBaseDto implements Serializable {

    private Long id;
    private Integer status;
    /**
     * bindingStatus and id have the same names and types as in SupplierBingdingStatusReqDto, so a
     * row's values can be copied into that request directly.
     */
    private Integer bindingStatus;
    private String supplierCode;
    private String supplierOrgCode;
    private String supplierName;
    private String socialCreditCode;
    /**
     * thirdPartyBusiId is free text; nothing here ties it to the other identifiers.
     */
    private String thirdPartyBusiId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getBindingStatus() {
        return bindingStatus;
    }

    public void setBindingStatus(Integer bindingStatus) {
        this.bindingStatus = bindingStatus;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierOrgCode() {
        return supplierOrgCode;
    }

    public void setSupplierOrgCode(String supplierOrgCode) {
        this.supplierOrgCode = supplierOrgCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getThirdPartyBusiId() {
        return thirdPartyBusiId;
    }

    public void setThirdPartyBusiId(String thirdPartyBusiId) {
        this.thirdPartyBusiId = thirdPartyBusiId;
    }
}
