/*
 * Holds only the id of the customer type to fetch, which is null until set.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * 客户分类详情请求
 */
public class CustomerTypeDetailReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
