package com.dtyunxi.yundt.commons.mq.service;

import com.dtyunxi.huieryun.mq.api.IConsumer;
import com.dtyunxi.huieryun.mq.api.IProducer;
import com.dtyunxi.yundt.commons.mq.helper.CommonsMqHelper;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the MQ commons' service: publishes through the program's producer, and subscribes
 * every processor registered in CommonsMqHelper through its consumer.
 */
@Component("commonsMqService")
public class CommonsMqServiceImpl implements ICommonsMqService {

    @Resource
    private IProducer commonsProducer;
    @Resource
    private IConsumer commonsConsumer;

    @Override
    public void publishMessage(String tag, Object body) {
        commonsProducer.sendMessage(tag, body);
    }

    @Override
    public void subscribeMessage() {
        CommonsMqHelper.getPublishProcessors().forEach(commonsConsumer::subscribe);
    }
}
