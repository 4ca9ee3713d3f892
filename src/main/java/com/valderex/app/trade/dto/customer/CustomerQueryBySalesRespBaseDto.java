/*
 * One row of a customer listing, holding the customer's id, code and name, its org with the org's
 * name, and its type and level each as a Long value plus a display name. It also carries status,
 * binding status and contact details. It is a plain bean with a getter and setter per field and no
 * logic, and CustomerQueryBySalesRespDto carries a page of these rows.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * A customer in a list, with its org, type and level names.
 */
public class CustomerQueryBySalesRespBaseDto implements Serializable {

    private Long id;
    private Long orgId;
    /**
     * orgName, customerTypeName and customerLevelName are separate copies of display text. Nothing
     * here keeps them in step with orgId, customerType or customerLevel, so whoever fills the row
     * must set each pair together.
     */
    private String orgName;
    private String customerCode;
    private String customerName;
    private Integer customerGenre;
    private Long customerType;
    private String customerTypeName;
    private Long customerLevel;
    private String customerLevelName;
    private Integer status;
    /**
     * bindingStatus is a second Integer state beside status. The two are set independently, and
     * neither one constrains the other in this class.
     */
    private Integer bindingStatus;
    private String socialCreditCode;
    private String personPhone;
    private String contact;
    /**
     * Held as a Long, unlike personPhone, which is a String. Only a digit sequence fits, and any
     * leading zero is lost once the value is stored as a number.
     */
    private Long contactNumber;
    /**
     * credits is text, not a number, so any sum or comparison needs parsing first. A non-numeric
     * value fails only at that point.
     */
    private String credits;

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

    public Integer getCustomerGenre() {
        return customerGenre;
    }

    public void setCustomerGenre(Integer customerGenre) {
        this.customerGenre = customerGenre;
    }

    public Long getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Long customerType) {
        this.customerType = customerType;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        this.customerTypeName = customerTypeName;
    }

    public Long getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(Long customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getCustomerLevelName() {
        return customerLevelName;
    }

    public void setCustomerLevelName(String customerLevelName) {
        this.customerLevelName = customerLevelName;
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

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getPersonPhone() {
        return personPhone;
    }

    public void setPersonPhone(String personPhone) {
        this.personPhone = personPhone;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public Long getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(Long contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }
}
