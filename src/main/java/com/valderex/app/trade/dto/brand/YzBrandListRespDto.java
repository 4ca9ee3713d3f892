/*
 * Wraps the brands that a list query returns in a single list of YzBrandDto. The getter returns
 * that list itself, not a copy.
 */
package com.valderex.app.trade.dto.brand;

import java.io.Serializable;
import java.util.List;

/**
 * The brands found.
 */
public class YzBrandListRespDto implements Serializable {

    private List<YzBrandDto> brandList;

    public List<YzBrandDto> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<YzBrandDto> brandList) {
        this.brandList = brandList;
    }
}
