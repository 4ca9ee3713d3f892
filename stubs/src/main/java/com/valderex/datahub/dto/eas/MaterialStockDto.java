package com.valderex.datahub.dto.eas;

import lombok.Data;

/**
 * Stand-in for the ERP's stock of a material at a delivery point's warehouse; fuseqty is the usable quantity as text,
 * fuseqty2 the same in the second unit, num "1" marks a found record.
 */
@Data
public class MaterialStockDto {

    private String materialId;
    private String deliveryPointId;
    private String warehouseId;
    private String fuseqty;
    private String fuseqty2;
    private String num;
}
