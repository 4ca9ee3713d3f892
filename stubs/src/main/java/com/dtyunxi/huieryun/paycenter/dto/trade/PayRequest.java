package com.dtyunxi.huieryun.paycenter.dto.trade;

import com.dtyunxi.huieryun.paycenter.dto.PayCenterKeys;

import java.io.Serializable;
import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.security.PublicKey;

import lombok.Data;

/**
 * Stand-in for the payment centre's request to open a trade for a store's order.
 */
@Data
public class PayRequest implements Serializable {

    private String storeId;
    private String appId;
    private String appName;
    private String storeOrderId;
    private BigDecimal orderAmt;
    private String payTypeId;
    private String backUrl;
    private String notifyUrl;
    private String expireTime;
    private String userId;
    private String ptUserId;

    /** Encrypts the paying user's ids (the sensitive fields) with the payment centre's public key. */
    public void doEncrypt(String publicKey) throws GeneralSecurityException {
        PublicKey key = PayCenterKeys.publicKey(publicKey);
        userId = PayCenterKeys.encrypt(userId, key);
        ptUserId = PayCenterKeys.encrypt(ptUserId, key);
    }
}
