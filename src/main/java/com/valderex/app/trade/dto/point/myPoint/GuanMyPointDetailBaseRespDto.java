/*
 * Holds one row of a point ledger: the bill and rebate it came from, the points produced and
 * consumed, the balance left, and two dates kept as text. The class stores these without checking
 * that the figures agree.
 */
package com.valderex.app.trade.dto.point.myPoint;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A point movement: the points got (negative when used), left, its date and the points' validity.
 */
public class GuanMyPointDetailBaseRespDto implements Serializable {

    private Long id;
    /**
     * The bill number and rebate name are display text, while id is the row's own key.
     */
    private String billNo;
    private String rebateName;
    private BigDecimal producePoint;
    private BigDecimal consumePoint;
    /**
     * Balance as given by the source; it is not recomputed here from producePoint and
     * consumePoint.
     */
    private BigDecimal leftPoint;
    /**
     * Dates are plain Strings, so whoever fills them sets the format, and sorting them as text
     * orders them only if that format sorts that way.
     */
    private String businessDate;
    private String validEndDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getRebateName() {
        return rebateName;
    }

    public void setRebateName(String rebateName) {
        this.rebateName = rebateName;
    }

    public BigDecimal getProducePoint() {
        return producePoint;
    }

    public void setProducePoint(BigDecimal producePoint) {
        this.producePoint = producePoint;
    }

    public BigDecimal getConsumePoint() {
        return consumePoint;
    }

    public void setConsumePoint(BigDecimal consumePoint) {
        this.consumePoint = consumePoint;
    }

    public BigDecimal getLeftPoint() {
        return leftPoint;
    }

    public void setLeftPoint(BigDecimal leftPoint) {
        this.leftPoint = leftPoint;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(String validEndDate) {
        this.validEndDate = validEndDate;
    }
}
