/*
 * Carries a hand-made order in a plain serializable bean. It holds tenant, org and seller ids with
 * the seller name, the customer, one amount, the channel, a delivery type code with its delivery
 * data, a remark and the new item lines. The bean does no checking, so the amount is not tied to
 * the items and the ids are not checked to belong together.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A hand-made order: the seller and buyer orgs, the customer, the amount, channel, delivery and
 * items.
 */
public class OrderSaveReqDto implements Serializable {

    /**
     * tenantId, orgId and sellerId are set independently, and nothing here relates one to another.
     */
    private Long tenantId;
    private Long orgId;
    private Long sellerId;
    private String sellerName;
    private Long customerId;
    /**
     * A single amount taken as given; the bean does not sum it from itemList.
     */
    private BigDecimal amount;
    private String channelName;
    /**
     * A code kept beside the delivery object; the bean does not check that the two agree.
     */
    private Integer deliveryType;
    private String remark;
    private OrderDeliveryReqDto delivery;
    /**
     * Item lines typed OrderItemSaveReqDto, whereas an edit through OrderModifyReqDto takes
     * OrderItemReqDto.
     */
    private List<OrderItemSaveReqDto> itemList;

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

    public Long getSellerId() {
        return sellerId;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public OrderDeliveryReqDto getDelivery() {
        return delivery;
    }

    public void setDelivery(OrderDeliveryReqDto delivery) {
        this.delivery = delivery;
    }

    public List<OrderItemSaveReqDto> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderItemSaveReqDto> itemList) {
        this.itemList = itemList;
    }
}
