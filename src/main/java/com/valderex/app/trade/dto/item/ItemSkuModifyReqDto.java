/*
 * Holds one sku inside ItemModifyReqDto's skuList: the fields of ItemSkuAddReqDto plus id, written
 * out again rather than inherited.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A sku as sent with a modify request.
 */
public class ItemSkuModifyReqDto implements Serializable {

    /**
     * id names the stored sku while productSkuId keeps its link to the product sku; both are Long
     * and may be null, and nothing here relates them.
     */
    private Long id;
    private Long productSkuId;
    private String code;
    private String name;
    private BigDecimal sellPrice;
    private BigDecimal marketPrice;
    private Integer isChoose;
    /**
     * skuMedia is an ItemMediaModifyReqDto, so the sku's picture carries its own id next to
     * fileUrl and sort.
     */
    private ItemMediaModifyReqDto skuMedia;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(Long productSkuId) {
        this.productSkuId = productSkuId;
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

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Integer getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(Integer isChoose) {
        this.isChoose = isChoose;
    }

    public ItemMediaModifyReqDto getSkuMedia() {
        return skuMedia;
    }

    public void setSkuMedia(ItemMediaModifyReqDto skuMedia) {
        this.skuMedia = skuMedia;
    }
}
