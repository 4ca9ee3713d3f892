package com.valderex.app.trade.dto.buyPrior;

import java.io.Serializable;
import java.util.Date;

/**
 * A rule of a priority purchase policy: the member level that may buy first, and when.
 */
public class BuyPriorAddRuleReqDto implements Serializable {

    private Long memberLevelId;
    private String memberLevelName;
    private Date priorBeginDate;
    private Date priorEndDate;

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

    public Date getPriorBeginDate() {
        return priorBeginDate;
    }

    public void setPriorBeginDate(Date priorBeginDate) {
        this.priorBeginDate = priorBeginDate;
    }

    public Date getPriorEndDate() {
        return priorEndDate;
    }

    public void setPriorEndDate(Date priorEndDate) {
        this.priorEndDate = priorEndDate;
    }
}
