package com.valderex.center.bill.eo;

import lombok.Data;

import java.util.Date;

/**
 * Stand-in for the bill centre's bill log: a reverse audit that replaced bill billId by newBillId.
 */
@Data
public class BillLogEo {

    private Long id;
    private Long billId;
    private String billNo;
    private Long newBillId;
    private String newBillNo;
    private String remark;
    private String operator;
    private Date createTime;
}
