package com.dtyunxi.yundt.commons.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's tree node: a record and the nodes below it.
 */
@Data
public class TreeDto<T> implements Serializable {

    private T node;
    private List<TreeDto<T>> children = new ArrayList<>();
}
