/*
 * Carries the data to create a price policy: the owning tenant and org, code and name, validity
 * dates as text, the SKUs as PriceItemDto, per-warehouse prices as PriceDeliveryPointDto, and the
 * customer ids it covers. It is a plain holder. No field is checked or defaulted, and only the
 * skuId both entry types carry relates the two lists.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;
import java.util.List;

/**
 * A new price policy: its org, code, name, validity dates, SKUs with their delivery points and the
 * customers it applies to.
 */
public class PriceAddReqDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private String code;
    private String name;
    /**
     * Validity dates are Strings, and this class neither parses nor orders them.
     */
    private String vilidStartDate;
    private String vilidEndDate;
    private List<PriceItemDto> itemList;
    /**
     * Each entry's skuId is the field it shares with the entries of itemList.
     */
    private List<PriceDeliveryPointDto> deliveryPointDtoList;
    /**
     * Only customer ids are sent here, whereas PriceDetailRespDto returns fuller CustomerDetailDto
     * entries.
     */
    private List<Long> customerIds;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVilidStartDate() {
        return vilidStartDate;
    }

    public void setVilidStartDate(String vilidStartDate) {
        this.vilidStartDate = vilidStartDate;
    }

    public String getVilidEndDate() {
        return vilidEndDate;
    }

    public void setVilidEndDate(String vilidEndDate) {
        this.vilidEndDate = vilidEndDate;
    }

    public List<PriceItemDto> getItemList() {
        return itemList;
    }

    public void setItemList(List<PriceItemDto> itemList) {
        this.itemList = itemList;
    }

    public List<PriceDeliveryPointDto> getDeliveryPointDtoList() {
        return deliveryPointDtoList;
    }

    public void setDeliveryPointDtoList(List<PriceDeliveryPointDto> deliveryPointDtoList) {
        this.deliveryPointDtoList = deliveryPointDtoList;
    }

    public List<Long> getCustomerIds() {
        return customerIds;
    }

    public void setCustomerIds(List<Long> customerIds) {
        this.customerIds = customerIds;
    }
}
