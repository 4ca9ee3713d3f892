/*
 * Holds one image reference as a URL string plus an Integer type code.
 */
package com.valderex.app.trade.dto.afterSaleOrder;

import java.io.Serializable;

/**
 * An image of an after-sale order or its audit.
 */
public class AfterSaleOrderMediaDto implements Serializable {

    private String url;
    /**
     * Boxed Integer. Its codes are interpreted by the code that reads this object.
     */
    private Integer type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
