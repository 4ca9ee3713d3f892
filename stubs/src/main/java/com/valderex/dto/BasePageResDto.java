package com.valderex.dto;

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
}
