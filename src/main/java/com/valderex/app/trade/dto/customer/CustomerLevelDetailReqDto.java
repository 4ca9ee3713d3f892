/*
 * Carries one nullable level id as the key of a detail lookup.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * 客户等级详情请求
 */
public class CustomerLevelDetailReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
