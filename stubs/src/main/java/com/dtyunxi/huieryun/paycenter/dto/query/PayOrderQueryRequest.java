package com.dtyunxi.huieryun.paycenter.dto.query;

import com.dtyunxi.huieryun.paycenter.dto.PayCenterKeys;

import java.io.Serializable;
import java.security.GeneralSecurityException;

import lombok.Data;

/**
 * Stand-in for the payment centre's trade query request.
 */
@Data
public class PayOrderQueryRequest implements Serializable {

    private String tradeId;
    private String storeId;
    private String appId;

    /** A query carries no sensitive field; the key is still checked, as for every request. */
    public void doEncrypt(String publicKey) throws GeneralSecurityException {
        PayCenterKeys.publicKey(publicKey);
    }
}
