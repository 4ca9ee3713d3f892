/*
 * Extends CustomerAddReqDto, so a detail response carries every add-request field plus the fields
 * declared here. It gets Serializable by inheritance. Serializing an instance also needs
 * LiftGoodsAddressDto and SaveDiscountConfigDto to be serializable whenever those fields are set.
 * Accessors are plain reads and writes.
 */
package com.valderex.app.trade.dto.customer;

import com.valderex.app.trade.dto.accountConfig.SaveDiscountConfigDto;
import com.valderex.app.trade.dto.price.LiftGoodsAddressDto;

import java.math.BigDecimal;
import java.util.List;

/**
 * A customer of a seller org: its record, org, type and level names, company details, credit and
 * balance from the ERP, price and rebate policies, pick-up points and rebate settings.
 */
public class CustomerDetailRespDto extends CustomerAddReqDto {

    /**
     * Stored beside the inherited orgId and not derived from it, so the two can disagree if they
     * are filled separately.
     */
    private String orgName;
    private String customerShortName;
    /**
     * A second customer id beside the inherited id; this class does not relate the two.
     */
    private Long mgntCustomerId;
    /**
     * The name fields sit beside the inherited customerType and customerLevel values and are set
     * separately, so this class does not guarantee that they match those values.
     */
    private String customerTypeName;
    private String customerLevelName;
    /**
     * An Integer code with no values defined here.
     */
    private Integer bindingStatus;
    private String registeredCapital;
    private String legalPerson;
    private String legalPersonId;
    private String personPhone;
    /**
     * A single address string, kept apart from the org address split into province, city, district
     * and address below.
     */
    private String address;
    /**
     * Province, city and district are held as plain strings. Nothing links them to AreaDto codes.
     */
    private String orgProvince;
    private String orgCity;
    private String orgDistrict;
    private String orgAddress;
    /**
     * An external id held as text.
     */
    private String thirdPartyBusiId;
    /**
     * credits and creditsTemp are text, while creditLine and tempCreditLine are BigDecimal. The
     * class keeps no link between the two pairs, so they can hold different figures.
     */
    private String credits;
    private String creditsTemp;
    /**
     * Exact decimals. Compare them with compareTo, because equals also treats scale as
     * significant.
     */
    private BigDecimal creditLine;
    private BigDecimal tempCreditLine;
    /**
     * Balance and order figures held as text, so they must be parsed before any sum or comparison.
     */
    private String customerMoney;
    private String orderOccupation;
    /**
     * The stored list is returned as the same object; it may be null or empty.
     */
    private List<LiftGoodsAddressDto> liftGoodsAddressDtos;
    /**
     * A nested settings object that is null until it is set.
     */
    private SaveDiscountConfigDto saveDiscountConfig;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCustomerShortName() {
        return customerShortName;
    }

    public void setCustomerShortName(String customerShortName) {
        this.customerShortName = customerShortName;
    }

    public Long getMgntCustomerId() {
        return mgntCustomerId;
    }

    public void setMgntCustomerId(Long mgntCustomerId) {
        this.mgntCustomerId = mgntCustomerId;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        this.customerTypeName = customerTypeName;
    }

    public String getCustomerLevelName() {
        return customerLevelName;
    }

    public void setCustomerLevelName(String customerLevelName) {
        this.customerLevelName = customerLevelName;
    }

    public Integer getBindingStatus() {
        return bindingStatus;
    }

    public void setBindingStatus(Integer bindingStatus) {
        this.bindingStatus = bindingStatus;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getThirdPartyBusiId() {
        return thirdPartyBusiId;
    }

    public void setThirdPartyBusiId(String thirdPartyBusiId) {
        this.thirdPartyBusiId = thirdPartyBusiId;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getCreditsTemp() {
        return creditsTemp;
    }

    public void setCreditsTemp(String creditsTemp) {
        this.creditsTemp = creditsTemp;
    }

    public BigDecimal getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(BigDecimal creditLine) {
        this.creditLine = creditLine;
    }

    public BigDecimal getTempCreditLine() {
        return tempCreditLine;
    }

    public void setTempCreditLine(BigDecimal tempCreditLine) {
        this.tempCreditLine = tempCreditLine;
    }

    public String getCustomerMoney() {
        return customerMoney;
    }

    public void setCustomerMoney(String customerMoney) {
        this.customerMoney = customerMoney;
    }

    public String getOrderOccupation() {
        return orderOccupation;
    }

    public void setOrderOccupation(String orderOccupation) {
        this.orderOccupation = orderOccupation;
    }

    public List<LiftGoodsAddressDto> getLiftGoodsAddressDtos() {
        return liftGoodsAddressDtos;
    }

    public void setLiftGoodsAddressDtos(List<LiftGoodsAddressDto> liftGoodsAddressDtos) {
        this.liftGoodsAddressDtos = liftGoodsAddressDtos;
    }

    public SaveDiscountConfigDto getSaveDiscountConfig() {
        return saveDiscountConfig;
    }

    public void setSaveDiscountConfig(SaveDiscountConfigDto saveDiscountConfig) {
        this.saveDiscountConfig = saveDiscountConfig;
    }
}
