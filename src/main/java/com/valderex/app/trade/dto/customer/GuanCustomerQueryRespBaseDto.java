/*
 * Describes one row of a customer page, carried in GuanCustomerQueryRespDto's list. Identity,
 * contact, status and address fields sit beside account figures. The figures and both timestamps
 * are Strings, so whoever fills the row has already chosen their text format, and no parsing
 * happens here. Every getter returns exactly what its setter stored.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * A dealer's own customer, with its credit limit, points, balance and consumed points from its
 * account.
 */
public class GuanCustomerQueryRespBaseDto implements Serializable {

    private Long id;
    private String customerCode;
    private String customerName;
    /**
     * customerNamePinyin is stored beside customerName as an independent field; nothing here
     * derives one from the other, so changing the name does not update it.
     */
    private String customerNamePinyin;
    /**
     * customerGenre, customerGender, status and creditType are coded Integers, and this class
     * declares no meanings for them; null means no value was supplied.
     */
    private Integer customerGenre;
    private Integer customerGender;
    private String legalPersonId;
    private String personPhone;
    private Integer status;
    private Integer creditType;
    /**
     * creditLimit, customerPoint, customerMoney and totalConsumePoint are Strings, so comparing or
     * summing them needs a parse first. A value such as "100.00" keeps its trailing zeros.
     */
    private String creditLimit;
    private String customerPoint;
    private String customerMoney;
    private String totalConsumePoint;
    /**
     * The address is split into province, city, district and street parts, the same four fields as
     * in GuanCustomerUpdateReqDto, so the values can be copied across one to one.
     */
    private String orgProvince;
    private String orgCity;
    private String orgDistrict;
    private String orgAddress;
    /**
     * createTime and updateTime are text, not date types, so sorting them as strings gives time
     * order only if every value uses the same fixed-width format.
     */
    private String createTime;
    private String updateTime;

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public String getCustomerPoint() {
        return customerPoint;
    }

    public void setCustomerPoint(String customerPoint) {
        this.customerPoint = customerPoint;
    }

    public String getCustomerMoney() {
        return customerMoney;
    }

    public void setCustomerMoney(String customerMoney) {
        this.customerMoney = customerMoney;
    }

    public String getTotalConsumePoint() {
        return totalConsumePoint;
    }

    public void setTotalConsumePoint(String totalConsumePoint) {
        this.totalConsumePoint = totalConsumePoint;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
