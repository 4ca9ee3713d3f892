/*
 * Holds one printed line as ready-made values; these lines are gathered in the
 * stockInBillPrintDtos list of StockInBillPrintRespDto. Prices are Strings while the quantity
 * stays a BigDecimal.
 */
package com.valderex.app.trade.dto.stockIn;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item line of a printed stock-in bill.
 */
public class StockInBillPrintDto implements Serializable {

    private String itemName;
    private String skuCode;
    private String skuName;
    private String busiUnit;
    /**
     * The quantity is the only numeric field on the line, so it is the only one that can take part
     * in arithmetic without parsing.
     */
    private BigDecimal outOrInNum;
    /**
     * itemPrice and itemTotalPrice are text, so they are stored as already formatted for the page.
     * Nothing here multiplies the price by the quantity to check the total.
     */
    private String itemPrice;
    private String itemTotalPrice;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getBusiUnit() {
        return busiUnit;
    }

    public void setBusiUnit(String busiUnit) {
        this.busiUnit = busiUnit;
    }

    public BigDecimal getOutOrInNum() {
        return outOrInNum;
    }

    public void setOutOrInNum(BigDecimal outOrInNum) {
        this.outOrInNum = outOrInNum;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemTotalPrice() {
        return itemTotalPrice;
    }

    public void setItemTotalPrice(String itemTotalPrice) {
        this.itemTotalPrice = itemTotalPrice;
    }
}
