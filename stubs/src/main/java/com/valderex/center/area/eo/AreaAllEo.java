package com.valderex.center.area.eo;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the area centre's area tree node: an area with the areas under it.
 */
@Data
public class AreaAllEo {

    private String code;
    private String name;
    private List<AreaAllEo> children;
}
