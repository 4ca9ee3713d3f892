/*
 * Boots the Spring application and registers one object-storage bean built from settings read from
 * the registry service. Component scanning also covers two library packages, so their beans join
 * the context.
 */
package com.valderex.app.trade;

import com.dtyunxi.huieryun.oss.api.IObjectStorageService;
import com.dtyunxi.huieryun.oss.api.ObjectStorageFactory;
import com.dtyunxi.huieryun.oss.vo.OssRegistryVo;
import com.dtyunxi.huieryun.registry.api.IRegistryService;
import com.dtyunxi.yundt.application.AppStarter;

import org.springframework.boot.SpringApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;

@ComponentScan(basePackages = {"com.valderex.app.trade",
    "com.dtyunxi.huieryun",
    "com.dtyunxi.yundt.commons.mq"})
public class WebApplication extends AppStarter {

	public static void main(String[] args) {
		SpringApplication.run(WebApplication.class, args);
	}
	
	@Bean
	public IObjectStorageService objectStorageService(IRegistryService registryService) {
		// The settings are read under a fixed registry key; if none come back, the toString call
		// below throws and the bean is not created.
		OssRegistryVo ossRegistryVo = registryService.getObject("huieryun.ossregistryvo", OssRegistryVo.class);
		System.out.println(ossRegistryVo.toString());
		return ObjectStorageFactory.createObjectStorage(ossRegistryVo);
	}
}
