/*
 * Groups payment channel settings in a plain serializable bean: store id, app id, notify URL, an
 * expiry and a public key. Every field is a String, so expireTime is text that its reader must
 * parse.
 */
package com.valderex.app.trade.dto.payment;

import java.io.Serializable;

/**
 * Payment settings, read from the registry key valderex.app.trade.paymentvo.
 */
public class PaymentVo implements Serializable {

    private String storeId;
    private String appId;
    private String notifyUrl;
    private String expireTime;
    /**
     * Held as plain text; the bean does no parsing or checking of the key.
     */
    private String publicKey;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
