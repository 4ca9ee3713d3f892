/*
 * Returns one price policy in full: the header values of PriceDto except enableSelected, plus its
 * SKUs, two lists of point entries, and its customers as CustomerDetailDto. It is a plain holder,
 * so every list is exposed by reference and may be null when the producer leaves it unset.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;
import java.util.List;

/**
 * A price policy with its org's name, its SKUs, delivery points and customers.
 */
public class PriceDetailRespDto implements Serializable {

    private Long id;
    private Long orgId;
    private String orgName;
    private String code;
    private String name;
    /**
     * status and isEffective are Integer codes whose values this class does not define.
     */
    private Integer status;
    private Integer isEffective;
    /**
     * Validity dates travel as Strings under the same field names as in PriceAddReqDto.
     */
    private String vilidStartDate;
    private String vilidEndDate;
    /**
     * This is the same PriceItemDto type the create request sends.
     */
    private List<PriceItemDto> itemList;
    /**
     * Two point lists sit side by side, pointList of PricePointDto and pointDtos of
     * PriceDeliveryPointDto. Nothing here fills one from the other.
     */
    private List<PricePointDto> pointList;
    private List<PriceDeliveryPointDto> pointDtos;
    /**
     * Customers come back as CustomerDetailDto with org names, whereas PriceAddReqDto takes bare
     * ids.
     */
    private List<CustomerDetailDto> customerDetailDtos;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(Integer isEffective) {
        this.isEffective = isEffective;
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

    public List<PricePointDto> getPointList() {
        return pointList;
    }

    public void setPointList(List<PricePointDto> pointList) {
        this.pointList = pointList;
    }

    public List<PriceDeliveryPointDto> getPointDtos() {
        return pointDtos;
    }

    public void setPointDtos(List<PriceDeliveryPointDto> pointDtos) {
        this.pointDtos = pointDtos;
    }

    public List<CustomerDetailDto> getCustomerDetailDtos() {
        return customerDetailDtos;
    }

    public void setCustomerDetailDtos(List<CustomerDetailDto> customerDetailDtos) {
        this.customerDetailDtos = customerDetailDtos;
    }
}
