package com.valderex.app.trade.dto.payment;

import java.io.Serializable;

/**
 * A payment of an order (storeOrderId): the pay type (1 balance, 2 balance and credit, 100-102
 * WeChat, 500 Alipay), the page to return to and the paying user.
 */
public class PayReqDto implements Serializable {

    private String storeOrderId;
    /**
     * This is a String holding the codes listed above. Compare it as text, for example "500", not
     * as a number.
     */
    private String payTypeId;
    private String backUrl;
    private Long tenantId;
    /**
     * The user id is text, while tenantId is a Long.
     */
    private String ptUserId;

    public String getStoreOrderId() {
        return storeOrderId;
    }

    public void setStoreOrderId(String storeOrderId) {
        this.storeOrderId = storeOrderId;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getPtUserId() {
        return ptUserId;
    }

    public void setPtUserId(String ptUserId) {
        this.ptUserId = ptUserId;
    }
}
