package com.dtyunxi.huieryun.comm.util;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Stand-in for the platform message store's page: the records found and their total count.
 */
@Data
public class Page<T> implements Serializable {

    private List<T> result;
    private int totalCount;
}
