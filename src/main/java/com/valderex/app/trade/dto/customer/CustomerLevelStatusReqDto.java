/*
 * Carries a level id and the status value to store on it. Both are nullable and unchecked.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * 客户等级启用/禁用请求
 */
public class CustomerLevelStatusReqDto implements Serializable {

    private Long id;
    /**
     * This class defines which Integer values are accepted.
     */
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
