package com.dtyunxi.huieryun.scheduler.vo;

import lombok.Data;

/**
 * Stand-in for one entry of the scheduler's job list: a name, the job's class and its cron.
 */
@Data
public class JobRegistryVo {
    private String jobName;
    private String jobClass;
    private String cron;
}
