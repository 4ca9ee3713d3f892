package com.dtyunxi.yundt.application;

import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;

/**
 * Stand-in for the platform's application starter: it carries the Spring Boot auto-configuration
 * that the application class inherits.
 */
@SpringBootConfiguration
@EnableAutoConfiguration
public abstract class AppStarter {
}
