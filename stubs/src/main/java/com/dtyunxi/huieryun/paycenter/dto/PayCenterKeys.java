package com.dtyunxi.huieryun.paycenter.dto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Stand-in for the payment centre client's key handling: RSA public keys given as Base64 (X.509,
 * PEM armour allowed), fields encrypted with RSA/PKCS#1 into Base64, signatures SHA256withRSA in
 * Base64.
 */
public final class PayCenterKeys {

    private PayCenterKeys() {
    }

    public static PublicKey publicKey(String key) throws GeneralSecurityException {
        if (key == null || key.trim().isEmpty()) {
            throw new GeneralSecurityException("no payment centre public key configured");
        }
        String base64 = key.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64)));
    }

    /** The value encrypted with the key, in Base64; null stays null. */
    public static String encrypt(String value, PublicKey key) throws GeneralSecurityException {
        if (value == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
    }

    /** Throws unless sign is the key owner's signature of content. */
    public static void verify(String content, String sign, String key) throws GeneralSecurityException {
        if (sign == null || sign.isEmpty()) {
            throw new SignatureException("notification is not signed");
        }
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(publicKey(key));
        verifier.update(content.getBytes(StandardCharsets.UTF_8));
        if (!verifier.verify(Base64.getDecoder().decode(sign))) {
            throw new SignatureException("notification signature does not verify");
        }
    }
}
