package com.dtyunxi.huieryun.paycenter.dto.notify;

import com.dtyunxi.huieryun.paycenter.dto.PayCenterKeys;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in for the payment centre's pay result notification, signed by the centre: its
 * parameters sorted by name as k=v joined by &amp; (without sign), signed SHA256withRSA, Base64.
 */
@Data
public class PayOrderNotifyRequest implements Serializable {

    private String storeId;
    private String appId;
    private String tradeId;
    private String storeOrderId;
    private String payTypeId;
    private String orderAmt;
    private String orderStatus;
    private String sign;

    /** The parameters as received, which the signature covers. */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Map<String, String> params = new TreeMap<>();

    /** Takes the notification's parameters: the known ones into fields, all of them for the signature. */
    public Object map2Bean(Map<String, String> parameters) {
        params = new TreeMap<>(parameters);
        BeanWrapper bean = new BeanWrapperImpl(this);
        params.forEach((name, value) -> {
            if (bean.isWritableProperty(name)) {
                bean.setPropertyValue(name, value);
            }
        });
        return this;
    }

    /** Throws unless the parameters carry the payment centre's signature under this public key. */
    public void verifySign(String publicKey) throws GeneralSecurityException {
        PayCenterKeys.verify(signContent(params), params.get("sign"), publicKey);
    }

    /** What the signature covers: the parameters but sign, sorted by name, as k=v&amp;k=v. */
    public static String signContent(Map<String, String> parameters) {
        return new TreeMap<>(parameters).entrySet().stream().filter(e -> !"sign".equals(e.getKey()))
                .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
    }
}
