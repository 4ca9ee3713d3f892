/*
 * Builds a registry-service bean from the Spring environment, and a scheduler-service bean
 * configured from two entries read out of that registry. The scheduler bean takes the registry
 * bean as a method parameter, so Spring always creates the registry client first. The scheduler
 * settings come back as a typed object, while the job list is stored as a JSON array string and
 * parsed into a list before both are passed to the scheduler factory.
 */
package com.valderex.app.trade.config;

import com.alibaba.fastjson.JSONArray;
import com.dtyunxi.huieryun.log.LoggerFactory;
import com.dtyunxi.huieryun.registry.api.IRegistryService;
import com.dtyunxi.huieryun.registry.api.RegistryServiceFactory;
import com.dtyunxi.huieryun.scheduler.api.ISchedulerService;
import com.dtyunxi.huieryun.scheduler.api.SchedulerServiceFactory;
import com.dtyunxi.huieryun.scheduler.exception.SchedulerInitException;
import com.dtyunxi.huieryun.scheduler.vo.JobRegistryVo;
import com.dtyunxi.huieryun.scheduler.vo.SchedulerRegistryVo;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
public class RootContextJobConfig  {
	private static final Logger logger = LoggerFactory.getLogger(RootContextJobConfig.class);
	@Autowired
	private Environment environment;

	@Bean
	public IRegistryService registryService() {
		return RegistryServiceFactory.createRegistryService(environment);
	}

	@Bean
	public ISchedulerService schedulerService(IRegistryService registryService) throws SchedulerInitException {
		// Scheduler-wide settings are read straight into a SchedulerRegistryVo.
		SchedulerRegistryVo schedulerRegistryVo = registryService.getObject("valderex.admin.schedulerregistryvo", SchedulerRegistryVo.class);
		String jobsString = registryService.get("valderex.admin.jobregistryvo");
		// The job entry is a raw JSON array string, so fastjson maps each element to one
		// JobRegistryVo, e.g. a two-element array gives a two-job list.
		List<JobRegistryVo> jobs = JSONArray.parseArray(jobsString, JobRegistryVo.class);
		logger.debug("SchedulerRegistryVo is {} \nJobsRegistryVo is{}",schedulerRegistryVo,jobs);
		// Settings and job list are both logged at debug level above, so a misconfigured registry
		// entry can be inspected before this factory call fails with SchedulerInitException.
		return SchedulerServiceFactory.createSchedulerService(schedulerRegistryVo, jobs);
	}
}
