/*
 * Carries a whole point exchange bill for add or update in a plain serializable bean. It holds the
 * bill id and status, the customer, a point total, the item lines as
 * AddOrUpdatePointExchangedItemsReqDto and a quantity total. Neither total is computed from the
 * lines, so they can differ from the list.
 */
package com.valderex.app.trade.dto.point.exchange.request;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A point exchange bill as added or updated (status 1 draft, 2 confirmed) with the items exchanged
 * and how many in all.
 */
public class AddOrUpdatePointExchangingReqDto implements Serializable {

    private Long id;
    /**
     * A boxed Integer, so codes other than 1 and 2, and null, are not rejected here.
     */
    private Integer status;
    private Long customerId;
    /**
     * Taken as given rather than summed from the item lines' integralSum values.
     */
    private BigDecimal exchangedPointTotal;
    /**
     * Stored by reference and null until set.
     */
    private List<AddOrUpdatePointExchangedItemsReqDto> addOrUpdatePointExchangedItemsReqDtoList;
    /**
     * Taken as given rather than summed from the lines' exchangedNum values.
     */
    private BigDecimal exchangedNumTotal;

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

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public BigDecimal getExchangedPointTotal() {
        return exchangedPointTotal;
    }

    public void setExchangedPointTotal(BigDecimal exchangedPointTotal) {
        this.exchangedPointTotal = exchangedPointTotal;
    }

    public List<AddOrUpdatePointExchangedItemsReqDto> getAddOrUpdatePointExchangedItemsReqDtoList() {
        return addOrUpdatePointExchangedItemsReqDtoList;
    }

    public void setAddOrUpdatePointExchangedItemsReqDtoList(List<AddOrUpdatePointExchangedItemsReqDto> addOrUpdatePointExchangedItemsReqDtoList) {
        this.addOrUpdatePointExchangedItemsReqDtoList = addOrUpdatePointExchangedItemsReqDtoList;
    }

    public BigDecimal getExchangedNumTotal() {
        return exchangedNumTotal;
    }

    public void setExchangedNumTotal(BigDecimal exchangedNumTotal) {
        this.exchangedNumTotal = exchangedNumTotal;
    }
}
