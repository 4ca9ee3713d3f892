/*
 * Carries the logistics view of an order in a plain serializable bean: the carrier's code,
 * description, phone and a URL, plus the tracking steps as OrderLogisticsDetailDto entries.
 * Nothing here fills, orders or checks the fields, and each accessor only reads or writes its
 * field.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;
import java.util.List;

/**
 * An order's logistics: the company and the steps.
 */
public class OrderLogisticsDetailResDto implements Serializable {

    private Long logisticsId;
    private String logisticsCompany;
    /**
     * Kept apart from logisticsCompany, the same code-and-description pair that
     * OrderLogisticsResDto holds on its own.
     */
    private String logisticsCompanyDesc;
    private String logisticsCompanyPhone;
    private String logisticsUrl;
    /**
     * Stored by reference and null until set, so a caller that iterates the steps should check for
     * null first.
     */
    private List<OrderLogisticsDetailDto> logisticsDetails;

    public Long getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(Long logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogisticsCompanyDesc() {
        return logisticsCompanyDesc;
    }

    public void setLogisticsCompanyDesc(String logisticsCompanyDesc) {
        this.logisticsCompanyDesc = logisticsCompanyDesc;
    }

    public String getLogisticsCompanyPhone() {
        return logisticsCompanyPhone;
    }

    public void setLogisticsCompanyPhone(String logisticsCompanyPhone) {
        this.logisticsCompanyPhone = logisticsCompanyPhone;
    }

    public String getLogisticsUrl() {
        return logisticsUrl;
    }

    public void setLogisticsUrl(String logisticsUrl) {
        this.logisticsUrl = logisticsUrl;
    }

    public List<OrderLogisticsDetailDto> getLogisticsDetails() {
        return logisticsDetails;
    }

    public void setLogisticsDetails(List<OrderLogisticsDetailDto> logisticsDetails) {
        this.logisticsDetails = logisticsDetails;
    }
}
