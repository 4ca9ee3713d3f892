/*
 * Pairs a picture's file location with a sort number; the Integer sort may be null and is not
 * checked against other pictures for duplicates.
 */
package com.valderex.app.trade.dto.commodity;

import java.io.Serializable;

/**
 * A commodity picture.
 */
public class CmptMediaDto implements Serializable {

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
