/*
 * Holds one picture as a URL and an Integer sort, used by ItemAddReqDto and ItemSkuAddReqDto;
 * ItemMediaModifyReqDto extends it with an id.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;

/**
 * An item picture; sort 0 marks the main picture.
 */
public class ItemMediaBaseDto implements Serializable {

    private String fileUrl;
    private Integer sort;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
