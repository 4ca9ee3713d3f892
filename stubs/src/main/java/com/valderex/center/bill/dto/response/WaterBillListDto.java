package com.valderex.center.bill.dto.response;

import com.valderex.center.bill.eo.WaterBillEo;
import lombok.Data;

/**
 * Stand-in for the bill centre's water bill list row.
 */
@Data
public class WaterBillListDto {

    private WaterBillEo waterBillEo;
}
