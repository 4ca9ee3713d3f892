package com.dtyunxi.huieryun.identity.auth.api;

import com.dtyunxi.huieryun.identity.vo.LoginVo;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the platform's sign-in tokens. There is no sign-in service here: a token is the
 * Base64 of "userId:tenantId".
 */
public final class AuthTokenUtil {

    private AuthTokenUtil() {
    }

    /** The sign-in the token carries, or null when it does not decode. */
    public static LoginVo decodeToken(String token) {
        try {
            String[] parts = new String(Base64.getDecoder().decode(token.trim()), StandardCharsets.UTF_8).split(":");
            LoginVo loginVo = new LoginVo();
            loginVo.setUserId(Long.valueOf(parts[0]));
            loginVo.setTenantId(Long.valueOf(parts[1]));
            return loginVo;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
