package com.valderex.center.management.dto;

import com.valderex.center.management.eo.StockInventoryEo;
import com.valderex.center.management.eo.StockInventoryInfoEo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Stand-in for the management centre's stock count with its lines.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InventoryDto extends StockInventoryEo {

    private List<StockInventoryInfoEo> infoEos;
}
