package com.valderex.app.trade.dto.point.exchange.response;

import com.valderex.app.trade.dto.point.exchange.request.AddOrUpdatePointExchangedItemsReqDto;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Detail of a point exchange bill: its customer, the points it takes and the items exchanged.
 */
public class PointExchangingDetailRespDto implements Serializable {

    private Long id;
    private Integer status;
    private Long customerId;
    private String customerName;
    private BigDecimal exchangedPointTotal;
    private List<AddOrUpdatePointExchangedItemsReqDto> addOrUpdatePointExchangedItemsReqDtoList;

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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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
}
