package com.dtyunxi.huieryun.comm.vo;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Stand-in for the platform's message sending result.
 */
@Data
@AllArgsConstructor
public class CommonResult<T> {
    private Boolean success;
    private T data;
}
