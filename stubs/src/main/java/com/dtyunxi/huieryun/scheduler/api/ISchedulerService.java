package com.dtyunxi.huieryun.scheduler.api;

/**
 * Stand-in for the scheduler service; it stops with the program.
 */
public interface ISchedulerService {
    void shutdown();
}
