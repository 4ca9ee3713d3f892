/*
 * Carries a full edit of an existing item named by id: the editable scalar fields plus nested
 * modify types for properties, skus, pictures and the detail text. Each nested modify type adds an
 * id to what the add request sends, ItemPropModifyReqDto and ItemMediaModifyReqDto by extending
 * the base types, ItemSkuModifyReqDto and ItemDetailModifyReqDto by repeating their fields. status
 * is absent here and carried instead by ItemModifyStatusReqDto.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;
import java.util.List;

/**
 * Request to modify an item, with its properties, skus, pictures and detail.
 */
public class ItemModifyReqDto implements Serializable {

    /**
     * id names the item being changed; as a Long it stays null until set.
     */
    private Long id;
    private Long catalogId;
    private String code;
    private String name;
    private String alias;
    private Integer isVirtual;
    private Integer isReturn;
    private Integer isExchange;
    /**
     * Property entries are ItemPropModifyReqDto, so each keeps ItemPropBaseDto's name, value, type
     * and inputType plus its own id.
     */
    private List<ItemPropModifyReqDto> tempPropList;
    private List<ItemPropModifyReqDto> extendPropList;
    /**
     * skuList entries carry both id and productSkuId, and their skuMedia is an
     * ItemMediaModifyReqDto with its own id.
     */
    private List<ItemSkuModifyReqDto> skuList;
    private List<ItemMediaModifyReqDto> mediaList;
    /**
     * itemDetail is an ItemDetailModifyReqDto, which does not extend ItemDetailBaseDto but holds
     * id and content directly.
     */
    private ItemDetailModifyReqDto itemDetail;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public List<ItemPropModifyReqDto> getTempPropList() {
        return tempPropList;
    }

    public void setTempPropList(List<ItemPropModifyReqDto> tempPropList) {
        this.tempPropList = tempPropList;
    }

    public List<ItemPropModifyReqDto> getExtendPropList() {
        return extendPropList;
    }

    public void setExtendPropList(List<ItemPropModifyReqDto> extendPropList) {
        this.extendPropList = extendPropList;
    }

    public List<ItemSkuModifyReqDto> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<ItemSkuModifyReqDto> skuList) {
        this.skuList = skuList;
    }

    public List<ItemMediaModifyReqDto> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<ItemMediaModifyReqDto> mediaList) {
        this.mediaList = mediaList;
    }

    public ItemDetailModifyReqDto getItemDetail() {
        return itemDetail;
    }

    public void setItemDetail(ItemDetailModifyReqDto itemDetail) {
        this.itemDetail = itemDetail;
    }
}
