/*
 * Input for creating a customer, grouped into identity (tenant, code, name and its pinyin form),
 * personal codes (genre, gender, an ID string and a phone), credit terms, and a four-part address.
 * It is a plain bean whose setters store values with no validation. The pairings the class note
 * requires, such as gender with genre 1 or a limit with credit type 1, are therefore not enforced
 * by this class and fall to the receiver.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * A dealer's new own customer. An individual (genre 1) needs an ID card number and a gender;
 * credit type 1 needs a limit.
 */
public class GuanCustomerAddReqDto implements Serializable {

    private Long tenantId;
    private String customerCode;
    private String customerName;
    /**
     * customerNamePinyin is set independently of customerName, and nothing here derives one from
     * the other.
     */
    private String customerNamePinyin;
    private Integer customerGenre;
    private Integer customerGender;
    /**
     * legalPersonId and personPhone are plain Strings with no format or length check here.
     */
    private String legalPersonId;
    private String personPhone;
    private Integer creditType;
    /**
     * creditLimit is text, not BigDecimal, so "5000" and "5000.00" differ as strings and must be
     * parsed before comparing amounts.
     */
    private String creditLimit;
    /**
     * The address is split into province, city, district and street parts, each a separate
     * nullable String set without cross-checking the others.
     */
    private String orgProvince;
    private String orgCity;
    private String orgDistrict;
    private String orgAddress;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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

    public String getCustomerNamePinyin() {
        return customerNamePinyin;
    }

    public void setCustomerNamePinyin(String customerNamePinyin) {
        this.customerNamePinyin = customerNamePinyin;
    }

    public Integer getCustomerGenre() {
        return customerGenre;
    }

    public void setCustomerGenre(Integer customerGenre) {
        this.customerGenre = customerGenre;
    }

    public Integer getCustomerGender() {
        return customerGender;
    }

    public void setCustomerGender(Integer customerGender) {
        this.customerGender = customerGender;
    }

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public void setLegalPersonId(String legalPersonId) {
        this.legalPersonId = legalPersonId;
    }

    public String getPersonPhone() {
        return personPhone;
    }

    public void setPersonPhone(String personPhone) {
        this.personPhone = personPhone;
    }

    public Integer getCreditType() {
        return creditType;
    }

    public void setCreditType(Integer creditType) {
        this.creditType = creditType;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getOrgProvince() {
        return orgProvince;
    }

    public void setOrgProvince(String orgProvince) {
        this.orgProvince = orgProvince;
    }

    public String getOrgCity() {
        return orgCity;
    }

    public void setOrgCity(String orgCity) {
        this.orgCity = orgCity;
    }

    public String getOrgDistrict() {
        return orgDistrict;
    }

    public void setOrgDistrict(String orgDistrict) {
        this.orgDistrict = orgDistrict;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }
}
