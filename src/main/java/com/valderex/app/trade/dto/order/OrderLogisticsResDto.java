/*
 * Pairs a logistics company code with its description in a serializable bean.
 * OrderLogisticsDetailResDto carries these same two fields alongside its contact data and tracking
 * steps.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;

/**
 * A logistics company.
 */
public class OrderLogisticsResDto implements Serializable {

    private String logisticsCompany;
    private String logisticsCompanyDesc;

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
}
