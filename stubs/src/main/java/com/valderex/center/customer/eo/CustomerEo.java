package com.valderex.center.customer.eo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the customer centre's platform (management) customer: a company or person known
 * to the platform, with its own org (orgId) when it has an account, and the ERP id
 * (thirdPartyBusiId) its trade customers take over.
 */
@Data
public class CustomerEo implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private String customerCode;
    private String customerName;
    private String customerShortName;
    private String socialCreditCode;
    private String thirdPartyBusiId;
    private Integer customerGenre;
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
    private Integer status;
    private Date createTime;
    private Date updateTime;
}
