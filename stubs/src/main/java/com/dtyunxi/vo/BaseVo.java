package com.dtyunxi.vo;

import java.io.Serializable;

/**
 * Stand-in for the platform's base value object.
 */
public class BaseVo implements Serializable {
}
