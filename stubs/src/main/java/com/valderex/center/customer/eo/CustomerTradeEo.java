package com.valderex.center.customer.eo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the customer centre's trade customer record: a customer of a seller org (orgId),
 * linked to its platform customer (mgntCustomerId) when it has one. customerGenre 0 is a company
 * (with a platform account), 1 a person; status 1 enabled, 0 disabled; bindingStatus 1 bound to
 * the platform customer's account, 0 not yet. Credits, points and money are text amounts as the
 * centre keeps them; phones are numbers.
 */
@Data
public class CustomerTradeEo implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private Long mgntCustomerId;
    private String customerCode;
    private String customerName;
    private String customerShortName;
    private String customerNamePinyin;
    private String socialCreditCode;
    private String thirdPartyBusiId;
    private Integer customerGenre;
    private Integer customerGender;
    private Long customerType;
    private Long customerLevel;
    private Integer status;
    private Integer bindingStatus;
    private String contact;
    private Long contactNumber;
    private Long personPhone;
    private String legalPerson;
    private String legalPersonId;
    private String registeredCapital;
    private String orgProvince;
    private String orgCity;
    private String orgDistrict;
    private String orgAddress;
    private String credits;
    private String creditsFixed;
    private String creditsTemp;
    private Integer creditType;
    private String customerPoint;
    private String customerMoney;
    private String remark;
    private String createPerson;
    private Date createTime;
    private String updatePerson;
    private Date updateTime;
}
