package com.dtyunxi.huieryun.scheduler.provider.quartz;

import com.dtyunxi.huieryun.scheduler.api.ISimpleJob;
import com.dtyunxi.huieryun.scheduler.api.JobContext;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Stand-in for the scheduler's Quartz adapter: each run calls the subclass's simple job.
 */
public abstract class QuartzSimpleJob implements Job {

    protected ISimpleJob simpleJob;

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        JobContext jobContext = new JobContext();
        jobContext.setJobName(context.getJobDetail().getKey().getName());
        jobContext.setFireTime(context.getFireTime());
        try {
            simpleJob.process(jobContext);
        } catch (RuntimeException e) {
            throw new JobExecutionException(e);
        }
    }
}
