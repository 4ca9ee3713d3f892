package com.dtyunxi.huieryun.scheduler.vo;

import lombok.Data;

/**
 * Stand-in for the scheduler's settings: the scheduler's name and its thread count.
 */
@Data
public class SchedulerRegistryVo {
    private String schedulerName;
    private int threadCount = 2;
}
