package com.valderex.dto;

import com.fasterxml.jackson.annotation.JsonSetter;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the shared library's page of results.
 */
@Data
public class BasePageResDto<T> implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Integer pages;
    private Long total;
    private List<T> list;

    /**
     * Written out, since Lombok makes no setter once one named setTotal exists; JSON reads use it.
     */
    @JsonSetter
    public void setTotal(Long total) {
        this.total = total;
    }

    /**
     * Callers that count in Integer set the total with it as well.
     */
    public void setTotal(Integer total) {
        this.total = total == null ? null : total.longValue();
    }
}
