package com.dtyunxi.huieryun.scheduler.api;

import lombok.Data;

/**
 * Stand-in for the scheduler's run context: the job's name and the time it fired.
 */
@Data
public class JobContext {
    private String jobName;
    private java.util.Date fireTime;
}
