/*
 * Describes one org offered for price setting, with its name, invite code and a third-party
 * business id, as a serializable bean of four nullable fields.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;

/**
 * An org the user may set prices for.
 */
public class PriceOrgRespDto implements Serializable {

    private Long orgId;
    private String orgName;
    /**
     * Held as text, like thirdPartyBusiId; nothing here checks format or length, so any string or
     * null is kept exactly as given.
     */
    private String inviteCode;
    private String thirdPartyBusiId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getThirdPartyBusiId() {
        return thirdPartyBusiId;
    }

    public void setThirdPartyBusiId(String thirdPartyBusiId) {
        this.thirdPartyBusiId = thirdPartyBusiId;
    }
}
