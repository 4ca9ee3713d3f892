package com.valderex.app.trade.dto;

import java.io.Serializable;

/**
 * A request naming an org by its id in the ERP.
 */
public class OrgRequestDto implements Serializable {

    /**
     * This id is a String, unlike the Long ids the other requests carry.
     */
    private String thirdBusinessId;

    public String getThirdBusinessId() {
        return thirdBusinessId;
    }

    public void setThirdBusinessId(String thirdBusinessId) {
        this.thirdBusinessId = thirdBusinessId;
    }
}
