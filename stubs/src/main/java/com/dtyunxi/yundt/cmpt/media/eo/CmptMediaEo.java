package com.dtyunxi.yundt.cmpt.media.eo;

import lombok.Data;

/**
 * Stand-in for the media component's record: a picture of an item (busiType 1) or a sku (2), mainId naming its owner.
 */
@Data
public class CmptMediaEo {

    private Long id;
    private Long mainId;
    private Integer busiType;
    private String fileUrl;
    private Integer sort;
}
