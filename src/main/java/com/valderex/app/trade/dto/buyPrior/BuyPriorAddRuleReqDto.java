package com.valderex.app.trade.dto.buyPrior;

import java.io.Serializable;

/**
 * A rule of a priority purchase policy: the member level that may buy first, and when in the day
 * (the begin and end times as "HH:mm:ss").
 */
public class BuyPriorAddRuleReqDto implements Serializable {

    /**
     * memberLevelId is boxed and reads null until set.
     */
    private Long memberLevelId;
    private String memberLevelName;
    /**
     * Because these times are fixed-width and zero-padded, they sort in time order as plain text:
     * "09:00:00".compareTo("11:30:00") is negative.
     */
    private String priorBeginDate;
    private String priorEndDate;

    public Long getMemberLevelId() {
        return memberLevelId;
    }

    public void setMemberLevelId(Long memberLevelId) {
        this.memberLevelId = memberLevelId;
    }

    public String getMemberLevelName() {
        return memberLevelName;
    }

    public void setMemberLevelName(String memberLevelName) {
        this.memberLevelName = memberLevelName;
    }

    public String getPriorBeginDate() {
        return priorBeginDate;
    }

    public void setPriorBeginDate(String priorBeginDate) {
        this.priorBeginDate = priorBeginDate;
    }

    public String getPriorEndDate() {
        return priorEndDate;
    }

    public void setPriorEndDate(String priorEndDate) {
        this.priorEndDate = priorEndDate;
    }
}
