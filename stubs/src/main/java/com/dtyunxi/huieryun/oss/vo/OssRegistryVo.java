package com.dtyunxi.huieryun.oss.vo;

import lombok.Data;

/**
 * Stand-in for the object storage settings: the local folder that holds the buckets.
 */
@Data
public class OssRegistryVo {
    private String rootPath;
}
