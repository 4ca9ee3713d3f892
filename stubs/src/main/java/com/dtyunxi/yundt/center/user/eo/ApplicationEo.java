package com.dtyunxi.yundt.center.user.eo;

import lombok.Data;

/**
 * Stand-in for the user centre's application record.
 */
@Data
public class ApplicationEo {
    private Long id;
    private String code;
    private String name;
}
