/*
 * Declares the trade module's shared infrastructure beans: a registry client built from the
 * environment, which also reads config/config.properties, then beans filled from registry entries
 * (MQ service, payment settings, MQ consumer settings), plus a consumer and producer made from
 * that MQ service, an environment holder and a Snowflake ID generator. Several methods call
 * mgntRegistryService() directly rather than taking a parameter. Inside a @Configuration class
 * Spring intercepts those calls and hands back the one singleton, so every lookup shares one
 * registry client.
 */
package com.valderex.app.trade.config;

import com.dtyunxi.app.AppEnv;
import com.dtyunxi.huieryun.identity.constant.VariableConstants;
import com.dtyunxi.huieryun.mq.api.IConsumer;
import com.dtyunxi.huieryun.mq.api.IMQService;
import com.dtyunxi.huieryun.mq.api.IProducer;
import com.dtyunxi.huieryun.mq.api.MQFactory;
import com.dtyunxi.huieryun.mq.vo.TopicInfo;
import com.dtyunxi.huieryun.registry.api.DefaultRegistryChangeListener;
import com.dtyunxi.huieryun.registry.api.IRegistryService;
import com.dtyunxi.huieryun.registry.api.RegistryServiceFactory;
import com.dtyunxi.util.SpringBeanUtil;
import com.valderex.app.trade.dto.payment.PaymentVo;
import com.valderex.constant.MQConsumerConstant;
import com.valderex.utils.SnowflakeUniqueGenerator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;

/**
 * Root Context 配置
 *
 */
@Configuration("tradeRootContextConfig")
@PropertySource(value = {"classpath:config/config.properties"})
public class TradeRootContextConfig {
    @Autowired
    private Environment mgntEnvironment;

    /**
     * 注册中心
     * @return IRegistryService
     */
    @Bean
    public IRegistryService mgntRegistryService() {
        return RegistryServiceFactory.createRegistryService(mgntEnvironment);
    }

    /**
     * 环境变量
     * @param registryService
     * @return
     */
    @Bean
    public AppEnv appenv(final IRegistryService registryService) {
        // The listener is built and VariableConstants is registered with it before watch is
        // called, so that object is already attached when watching of the passed registry begins.
        DefaultRegistryChangeListener defaultRegistryChangeListener = new DefaultRegistryChangeListener(true);
        defaultRegistryChangeListener.addRegistryObject(new VariableConstants());
        // Two IRegistryService beans are declared in these files, so this untagged parameter has
        // to be resolved between them, unlike the MQ beans below, which name theirs with
        // @Qualifier.
        defaultRegistryChangeListener.watch(registryService);
        return new AppEnv();
    }

    /**
     * spring工具bean
     * @return
     */
    @Bean
    public SpringBeanUtil springBeanUtil() {
        return new SpringBeanUtil();
    }

    /**
     * 初始化mq服务
     * @return
     */
    @Bean
    public IMQService TradeCoreMqConfigService() {
        // The MQ service is created from the TopicInfo stored under this registry key, and the
        // consumer and producer beans below both come from it.
        TopicInfo messageRegistryVo = mgntRegistryService().getObject("huieryun.messageregistryvo", TopicInfo.class);
        return MQFactory.createMQ(messageRegistryVo);
    }
    
    /**
     * 获取支付配置
     * @return
     */
    @Bean
    public PaymentVo PaymentVo() {
        // Payment settings are not kept in local properties; they are read as a whole object from
        // the registry when the bean is created.
        PaymentVo paymentVo = mgntRegistryService().getObject("valderex.app.trade.paymentvo",
                PaymentVo.class);
        return paymentVo;
    }

    // The bean name is the method name, MQConsumerConstant, and OrderSyncMQRunner looks the bean
    // up by exactly that string, so renaming this method breaks that lookup.
    @Bean
    public MQConsumerConstant MQConsumerConstant() {
        MQConsumerConstant MQConsumerConstant = mgntRegistryService().getObject("valderex.common.mqconsumer",
                MQConsumerConstant.class);
        return MQConsumerConstant;
    }

    // The qualifier string is the method name of the MQ service bean above, so the consumer and
    // producer share that one MQ service instance.
    @Bean
    public IConsumer commonsConsumer(@Qualifier("TradeCoreMqConfigService") IMQService TradeCoreMqConfigService) {
        return TradeCoreMqConfigService.createConsumer();
    }

    /**
     * 消息发送者
     * @return IProducer
     */
    @Bean
    public IProducer commonsProducer(@Qualifier("TradeCoreMqConfigService") IMQService TradeCoreMqConfigService) {
        // Producer counterpart of commonsConsumer, built from the same qualified MQ service.
        return TradeCoreMqConfigService.createProducer();
    }
    /**
     * 雪花ID 生成器
     * @return
     */
    @Bean
    public SnowflakeUniqueGenerator snowflakeUniqueGenerator() {
        // Built with fixed constructor arguments (0, 0) rather than values from configuration.
        return new SnowflakeUniqueGenerator(0,0);
    }

}
