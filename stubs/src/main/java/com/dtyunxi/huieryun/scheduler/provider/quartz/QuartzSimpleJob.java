package com.dtyunxi.huieryun.scheduler.provider.quartz;

import com.dtyunxi.huieryun.scheduler.api.ISimpleJob;
import com.dtyunxi.huieryun.scheduler.api.JobContext;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the scheduler's Quartz adapter: each run calls the subclass's simple job and is logged.
 */
public abstract class QuartzSimpleJob implements Job {

    private static final Logger logger = LoggerFactory.getLogger(QuartzSimpleJob.class);

    protected ISimpleJob simpleJob;

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        JobContext jobContext = new JobContext();
        jobContext.setJobName(context.getJobDetail().getKey().getName());
        jobContext.setFireTime(context.getFireTime());
        logger.info("job {} runs {}", jobContext.getJobName(), simpleJob.getClass().getSimpleName());
        try {
            simpleJob.process(jobContext);
        } catch (RuntimeException e) {
            throw new JobExecutionException(e);
        }
    }
}
