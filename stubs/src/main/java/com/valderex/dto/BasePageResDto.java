package com.valderex.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the shared library's page of results. Its total is a plain long: callers cast it
 * to int, and set it from a long, a Long or an Integer.
 */
@Data
public class BasePageResDto<T> implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Integer pages;
    private long total;
    private List<T> list;
}
