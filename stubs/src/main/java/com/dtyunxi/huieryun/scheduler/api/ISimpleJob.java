package com.dtyunxi.huieryun.scheduler.api;

import com.dtyunxi.huieryun.scheduler.exception.RuntimeBusinessException;

/**
 * Stand-in for the scheduler's job contract.
 */
public interface ISimpleJob {
    void process(JobContext jobContext) throws RuntimeBusinessException;
}
