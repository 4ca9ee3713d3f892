/*
 * Gathers everything needed to create an item in one request: scalar item fields plus nested lists
 * of properties (ItemPropBaseDto), skus (ItemSkuAddReqDto) and pictures (ItemMediaBaseDto), and
 * one detail text (ItemDetailBaseDto). None of these nested types holds an id, unlike
 * ItemModifyReqDto and its nested modify types. Every field is boxed or a reference, so an omitted
 * value arrives as null, and no field is validated in this class.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;
import java.util.List;

/**
 * Request to add an item made from a tenant product, with its properties, skus, pictures and detail.
 */
public class ItemAddReqDto implements Serializable {

    /**
     * tenantId, orgId and productId appear here and in ItemDetailResDto; ItemModifyReqDto carries
     * none of them, so a modify request cannot send new values for them.
     */
    private Long tenantId;
    private Long orgId;
    private Long productId;
    private Long catalogId;
    private String code;
    private String name;
    private String alias;
    /**
     * isVirtual, isReturn, isExchange and status are Integer flags rather than booleans; their
     * allowed values are not checked here, and null means the value was not sent.
     */
    private Integer isVirtual;
    private Integer isReturn;
    private Integer isExchange;
    private Integer status;
    /**
     * Both property lists use ItemPropBaseDto, the same element type ItemInitResDto returns in its
     * tempPropList, so template properties from init fit here without conversion.
     */
    private List<ItemPropBaseDto> tempPropList;
    private List<ItemPropBaseDto> extendPropList;
    /**
     * Each sku entry carries prices as BigDecimal and at most one skuMedia picture of its own,
     * separate from the item-level mediaList.
     */
    private List<ItemSkuAddReqDto> skuList;
    private List<ItemMediaBaseDto> mediaList;
    /**
     * itemDetail is a single object rather than a list, so one request carries one detail text for
     * the item.
     */
    private ItemDetailBaseDto itemDetail;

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

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Integer getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(Integer isVirtual) {
        this.isVirtual = isVirtual;
    }

    public Integer getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(Integer isReturn) {
        this.isReturn = isReturn;
    }

    public Integer getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(Integer isExchange) {
        this.isExchange = isExchange;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<ItemPropBaseDto> getTempPropList() {
        return tempPropList;
    }

    public void setTempPropList(List<ItemPropBaseDto> tempPropList) {
        this.tempPropList = tempPropList;
    }

    public List<ItemPropBaseDto> getExtendPropList() {
        return extendPropList;
    }

    public void setExtendPropList(List<ItemPropBaseDto> extendPropList) {
        this.extendPropList = extendPropList;
    }

    public List<ItemSkuAddReqDto> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<ItemSkuAddReqDto> skuList) {
        this.skuList = skuList;
    }

    public List<ItemMediaBaseDto> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<ItemMediaBaseDto> mediaList) {
        this.mediaList = mediaList;
    }

    public ItemDetailBaseDto getItemDetail() {
        return itemDetail;
    }

    public void setItemDetail(ItemDetailBaseDto itemDetail) {
        this.itemDetail = itemDetail;
    }
}
