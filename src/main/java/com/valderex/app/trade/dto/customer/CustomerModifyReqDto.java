/*
 * Carries the edit of a seller's customer. It has the same customer fields as CustomerAddReqDto
 * except creditsFixed, so fixed credit cannot be changed through this type. It is not a subclass
 * of CustomerAddReqDto, so a field added there must also be added here before it can be edited.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;
import java.util.List;

/**
 * An edit of a seller's customer, with the rebate policies to add and to remove.
 */
public class CustomerModifyReqDto implements Serializable {

    /**
     * Picks the customer to change.
     */
    private Long id;
    private Long tenantId;
    private Long orgId;
    private String customerCode;
    private String customerName;
    private Integer customerGenre;
    private Long customerType;
    private Long customerLevel;
    /**
     * customerGenre and status are Integer codes, while customerType and customerLevel are Longs.
     * This class defines no allowed values for any of them.
     */
    private Integer status;
    private String socialCreditCode;
    private String contact;
    /**
     * Held as a Long, so leading zeros or separators are lost; 0123 reads back as 123.
     */
    private Long contactNumber;
    /**
     * The setters store the caller's list objects themselves, and any of these lists may be null
     * or empty.
     */
    private List<CustomerPrice1ReqDto> priceDtoList1;
    /**
     * priceDtoList2, addRebateList and delRebateList all hold CustomerPrice2ReqDto. The class does
     * not keep them disjoint, so the same entry can appear in more than one list.
     */
    private List<CustomerPrice2ReqDto> priceDtoList2;
    /**
     * Kept separate from delRebateList. Nothing here stops an entry from being listed for both
     * adding and removing, so how such overlaps are handled depends on the code that applies the
     * edit.
     */
    private List<CustomerPrice2ReqDto> addRebateList;
    private List<CustomerPrice2ReqDto> delRebateList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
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

    public Long getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(Long customerLevel) {
        this.customerLevel = customerLevel;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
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

    public List<CustomerPrice1ReqDto> getPriceDtoList1() {
        return priceDtoList1;
    }

    public void setPriceDtoList1(List<CustomerPrice1ReqDto> priceDtoList1) {
        this.priceDtoList1 = priceDtoList1;
    }

    public List<CustomerPrice2ReqDto> getPriceDtoList2() {
        return priceDtoList2;
    }

    public void setPriceDtoList2(List<CustomerPrice2ReqDto> priceDtoList2) {
        this.priceDtoList2 = priceDtoList2;
    }

    public List<CustomerPrice2ReqDto> getAddRebateList() {
        return addRebateList;
    }

    public void setAddRebateList(List<CustomerPrice2ReqDto> addRebateList) {
        this.addRebateList = addRebateList;
    }

    public List<CustomerPrice2ReqDto> getDelRebateList() {
        return delRebateList;
    }

    public void setDelRebateList(List<CustomerPrice2ReqDto> delRebateList) {
        this.delRebateList = delRebateList;
    }
}
