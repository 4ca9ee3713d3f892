/*
 * Holds one exported line: an order number, its customer, an item and the item count. Unlike the
 * rebate row DTOs it has no @Excel annotations, so a renderer must place its values by property
 * name, the way the dataColumn list of TemplateFileData names them.
 */
package com.valderex.app.trade.excel.dto;

import com.valderex.app.trade.excel.ExcelDto;
import java.io.Serializable;

/**
 * One item line of an order awaiting audit, as exported to to_audit_items.xlsx.
 */
public class ToAuditItemExcelDto implements ExcelDto, Serializable {

    /**
     * An Integer here, while the rebate import rows keep rowNo as a String.
     */
    private Integer rowNo;
    private String orderNo;
    private String customerName;
    private String itemCode;
    private String itemName;
    /**
     * A whole count; it cannot hold fractions.
     */
    private Integer itemNum;

    public Integer getRowNo() {
        return rowNo;
    }

    public void setRowNo(Integer rowNo) {
        this.rowNo = rowNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getItemNum() {
        return itemNum;
    }

    public void setItemNum(Integer itemNum) {
        this.itemNum = itemNum;
    }
}
