/*
 * Returns one item in full: scalar fields, both property lists, item pictures, skus and the detail
 * text. Its nested property and picture types are read-back variants (ItemPropResDto,
 * ItemMediaResDto) that carry ids, unlike the base types used when adding. Every value is stored
 * as given; nothing is computed or checked.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;
import java.util.List;

/**
 * An item with its template and extend properties, pictures, skus and detail.
 */
public class ItemDetailResDto implements Serializable {

    /**
     * Unlike ItemAddReqDto, this type carries the item's id alongside tenantId, orgId and
     * productId, so it has every scalar field of both the add and the modify request.
     */
    private Long id;
    private Long tenantId;
    private Long orgId;
    private Long productId;
    private Long catalogId;
    private String code;
    private String name;
    private String alias;
    /**
     * The flag fields are boxed Integer, so null means no value was set rather than 0.
     */
    private Integer isVirtual;
    private Integer isReturn;
    private Integer isExchange;
    private Integer status;
    /**
     * Property entries are ItemPropResDto, which adds id to the fields of ItemPropBaseDto by
     * repeating them rather than by extending it.
     */
    private List<ItemPropResDto> tempPropList;
    private List<ItemPropResDto> extendPropList;
    /**
     * mediaList elements are ItemMediaResDto, each with its own id, fileUrl and sort.
     */
    private List<ItemMediaResDto> mediaList;
    /**
     * skuList uses ItemSkuResDto, a different type from both ItemSkuAddReqDto and
     * ItemSkuModifyReqDto.
     */
    private List<ItemSkuResDto> skuList;
    /**
     * itemDetail reuses ItemDetailBaseDto, which holds only content; the id-bearing
     * ItemDetailModifyReqDto appears only in ItemModifyReqDto.
     */
    private ItemDetailBaseDto itemDetail;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public List<ItemPropResDto> getTempPropList() {
        return tempPropList;
    }

    public void setTempPropList(List<ItemPropResDto> tempPropList) {
        this.tempPropList = tempPropList;
    }

    public List<ItemPropResDto> getExtendPropList() {
        return extendPropList;
    }

    public void setExtendPropList(List<ItemPropResDto> extendPropList) {
        this.extendPropList = extendPropList;
    }

    public List<ItemMediaResDto> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<ItemMediaResDto> mediaList) {
        this.mediaList = mediaList;
    }

    public List<ItemSkuResDto> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<ItemSkuResDto> skuList) {
        this.skuList = skuList;
    }

    public ItemDetailBaseDto getItemDetail() {
        return itemDetail;
    }

    public void setItemDetail(ItemDetailBaseDto itemDetail) {
        this.itemDetail = itemDetail;
    }
}
