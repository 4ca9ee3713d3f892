package com.dtyunxi.yundt.center.item.dto.request;

import com.dtyunxi.yundt.center.item.eo.ItemOperatorEo;
import com.dtyunxi.yundt.cmpt.media.eo.CmptMediaEo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Stand-in for the item centre's commodity with its pictures.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ItemOperatorDto extends ItemOperatorEo {

    private List<CmptMediaEo> mediaEos;
}
