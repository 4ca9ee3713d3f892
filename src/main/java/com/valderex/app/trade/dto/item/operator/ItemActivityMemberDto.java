/*
 * Two Long codes, each null until set; the class does not relate memberType to memberLevel.
 * Comparing either with == is reliable only for values from -128 to 127.
 */
package com.valderex.app.trade.dto.item.operator;

import java.io.Serializable;

/**
 * A customer type and level an activity is for.
 */
public class ItemActivityMemberDto implements Serializable {

    private Long memberType;
    private Long memberLevel;

    public Long getMemberType() {
        return memberType;
    }

    public void setMemberType(Long memberType) {
        this.memberType = memberType;
    }

    public Long getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(Long memberLevel) {
        this.memberLevel = memberLevel;
    }
}
