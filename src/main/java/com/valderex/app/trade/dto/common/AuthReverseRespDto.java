package com.valderex.app.trade.dto.common;

import java.io.Serializable;

/**
 * The tenant id read from an auth token.
 */
public class AuthReverseRespDto implements Serializable {

    /**
     * The tenant id is a String here but a Long in the request DTOs. With no setter, it is set
     * only in the constructor.
     */
    private String tenantId;

    public AuthReverseRespDto(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantId() {
        return tenantId;
    }
}
