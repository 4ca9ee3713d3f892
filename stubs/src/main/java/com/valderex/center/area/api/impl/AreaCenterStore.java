package com.valderex.center.area.api.impl;

import com.dtyunxi.util.SeedData;
import com.valderex.center.area.eo.CmptAreaEo;

import java.util.List;

/**
 * Stand-in for the area centre's database: provinces, cities and districts from the seed file.
 */
public class AreaCenterStore {

    final List<CmptAreaEo> areas = SeedData.load("area-areas.json", CmptAreaEo.class);
}
