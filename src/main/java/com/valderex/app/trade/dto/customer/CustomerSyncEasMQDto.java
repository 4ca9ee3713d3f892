/*
 * Message payload pairing a customer record with an add flag and a type string.
 */
package com.valderex.app.trade.dto.customer;

import com.valderex.center.customer.eo.CustomerTradeEo;

import java.io.Serializable;

/**
 * Message syncing a customer to the ERP.
 */
public class CustomerSyncEasMQDto implements Serializable {

    /**
     * add is a primitive boolean, so it defaults to false and cannot be null, unlike the wrapper
     * fields around it. A message built without calling setAdd reads as not-add.
     */
    private boolean add;
    private String type;
    private CustomerTradeEo data;

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CustomerTradeEo getData() {
        return data;
    }

    public void setData(CustomerTradeEo data) {
        this.data = data;
    }
}
