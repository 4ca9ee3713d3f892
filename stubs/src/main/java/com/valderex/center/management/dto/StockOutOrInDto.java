package com.valderex.center.management.dto;

import com.valderex.center.management.eo.StockOutOrInEo;
import com.valderex.center.management.eo.StockOutOrInInfoEo;
import lombok.Data;

import java.util.List;

/**
 * Stand-in for the management centre's stock bill with its item lines.
 */
@Data
public class StockOutOrInDto extends StockOutOrInEo {

    private List<StockOutOrInInfoEo> outOrInInfoEos;
}
