package com.dtyunxi.huieryun.scheduler.api;

import com.dtyunxi.huieryun.scheduler.exception.SchedulerInitException;
import com.dtyunxi.huieryun.scheduler.vo.JobRegistryVo;
import com.dtyunxi.huieryun.scheduler.vo.SchedulerRegistryVo;

import java.util.List;
import java.util.Properties;

import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Stand-in for the platform scheduler: a Quartz scheduler in memory that runs each listed job
 * class on its cron.
 */
public final class SchedulerServiceFactory {

    private SchedulerServiceFactory() {
    }

    @SuppressWarnings("unchecked")
    public static ISchedulerService createSchedulerService(SchedulerRegistryVo settings, List<JobRegistryVo> jobs)
            throws SchedulerInitException {
        try {
            Properties properties = new Properties();
            properties.setProperty(StdSchedulerFactory.PROP_SCHED_INSTANCE_NAME, settings.getSchedulerName());
            properties.setProperty("org.quartz.threadPool.threadCount", String.valueOf(settings.getThreadCount()));
            properties.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
            Scheduler scheduler = new StdSchedulerFactory(properties).getScheduler();
            for (JobRegistryVo job : jobs) {
                Class<? extends Job> jobClass = (Class<? extends Job>) Class.forName(job.getJobClass());
                scheduler.scheduleJob(JobBuilder.newJob(jobClass).withIdentity(job.getJobName()).build(),
                        TriggerBuilder.newTrigger().withIdentity(job.getJobName())
                                .withSchedule(CronScheduleBuilder.cronSchedule(job.getCron())).build());
            }
            scheduler.start();
            return () -> {
                try {
                    scheduler.shutdown();
                } catch (SchedulerException e) {
                    throw new IllegalStateException(e);
                }
            };
        } catch (SchedulerException | ClassNotFoundException | RuntimeException e) {
            throw new SchedulerInitException("scheduler not started: " + e.getMessage(), e);
        }
    }
}
