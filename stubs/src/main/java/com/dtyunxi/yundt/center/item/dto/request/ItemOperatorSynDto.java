package com.dtyunxi.yundt.center.item.dto.request;

import lombok.Data;

import java.util.List;

/**
 * Stand-in for the item centre's commodities of one price policy synced to a dealer.
 */
@Data
public class ItemOperatorSynDto {

    private Long tenantId;
    private Long orgId;
    private Long policyActivityId;
    private Integer isBandActivity;
    private List<ItemOperInfoSynDto> infoSynDtos;
}
