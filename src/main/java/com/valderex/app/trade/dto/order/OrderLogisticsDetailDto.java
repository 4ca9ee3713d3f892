/*
 * Holds one timestamped step of a shipment's tracking in a plain serializable bean.
 * OrderLogisticsDetailResDto collects these steps in a list.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;
import java.util.Date;

/**
 * A logistics step.
 */
public class OrderLogisticsDetailDto implements Serializable {

    /**
     * The getter and setter pass this Date reference through unchanged, so the caller and the bean
     * share one mutable object.
     */
    private Date logisticsTime;
    private String logisticsDetail;

    public Date getLogisticsTime() {
        return logisticsTime;
    }

    public void setLogisticsTime(Date logisticsTime) {
        this.logisticsTime = logisticsTime;
    }

    public String getLogisticsDetail() {
        return logisticsDetail;
    }

    public void setLogisticsDetail(String logisticsDetail) {
        this.logisticsDetail = logisticsDetail;
    }
}
