package com.valderex.center.area.eo;

import lombok.Data;

/**
 * Stand-in for the area centre's area record: a province (no parent), city or district.
 */
@Data
public class CmptAreaEo {

    private String code;
    private String name;
    private String parentCode;
}
