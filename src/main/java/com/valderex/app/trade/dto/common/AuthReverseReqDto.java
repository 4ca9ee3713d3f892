package com.valderex.app.trade.dto.common;

import java.io.Serializable;

/**
 * An auth token to read the tenant from.
 */
public class AuthReverseReqDto implements Serializable {

    /**
     * The raw token text; nothing here checks its format or whether it is empty.
     */
    private String auth;

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }
}
