/*
 * Holds how returned goods are shipped back: a logistics company name and a logistics number, both
 * as strings.
 */
package com.valderex.app.trade.dto.afterSaleOrder;

import java.io.Serializable;

/**
 * How returned goods are sent back.
 */
public class ReturnDeliveryDto implements Serializable {

    private String logisticsCompany;
    /**
     * A String, so any letters, leading zeros or length pass through unchanged.
     */
    private String logisticsNo;

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }
}
