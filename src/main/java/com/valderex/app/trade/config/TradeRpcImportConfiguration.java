/*
 * Imports the Spring XML bean files in rpc folders at any depth under config on the classpath.
 */
package com.valderex.app.trade.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;

@Configuration
@ImportResource(value = { "classpath:config/**/rpc/*.xml" })
public class TradeRpcImportConfiguration {
}
