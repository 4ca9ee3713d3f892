/*
 * At startup, once the Spring context is ready, binds one processor object to each message tag
 * with the commons MQ helper and then starts subscription. @Order(2) places this runner after
 * runners with a lower order value. The env module is set from the MQConsumerConstant bean before
 * any processor is added, and subscribeMessage is called only after all six processors are
 * registered.
 */
package com.valderex.app.trade.config.runner;

import com.dtyunxi.huieryun.scheduler.util.AppUtil;
import com.dtyunxi.yundt.commons.config.SystemConfig;
import com.dtyunxi.yundt.commons.mq.helper.CommonsMqHelper;
import com.dtyunxi.yundt.commons.mq.service.ICommonsMqService;
import com.valderex.app.trade.common.mq.CustomerSyncEasMQProcessor;
import com.valderex.app.trade.common.mq.InventorySyncItemMQProcessor;
import com.valderex.app.trade.common.mq.ItemSyncConsumeMQProcessor;
import com.valderex.app.trade.common.mq.OrderSyncMQProcessor;
import com.valderex.app.trade.common.mq.RebateReceiveMQProcessor;
import com.valderex.app.trade.common.mq.ReceiveBillMQProcessor;
import com.valderex.constant.MQConsumerConstant;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.CommandLineRunner;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * 订单同步EAS MQ
 *
 */
@Component
@Order(2)
public class OrderSyncMQRunner implements CommandLineRunner {
    private static final Logger logger = LoggerFactory.getLogger(OrderSyncMQRunner.class);
    @Resource
    private ICommonsMqService commonsMqService;

    @Override
    public void run(String... args) throws Exception {
        logger.info("===mq初始化===");
        // The bean is looked up by its name string, which must match the MQConsumerConstant method
        // in TradeRootContextConfig.
        MQConsumerConstant MQConsumerConstant = (MQConsumerConstant) AppUtil.getBean("MQConsumerConstant");
        // The module is set before any processor is registered or subscription starts.
        SystemConfig.setEnvModule(MQConsumerConstant.getAppTrade());
        // 订单同步EAS
        CommonsMqHelper.addPublishProcessor("YZ_SYNY_ORDER_EAS", new OrderSyncMQProcessor());
        // 客户资料同步EAS
        CommonsMqHelper.addPublishProcessor("CID_CUSTOMER_SYNC_EAS_STATUS", new CustomerSyncEasMQProcessor());
        // 商品库存同步
        CommonsMqHelper.addPublishProcessor("YZ_ITEM_SYNC_INVENTORY", new InventorySyncItemMQProcessor());
        // 商品信息同步
        CommonsMqHelper.addPublishProcessor("CID_ITEM_SYNC", new ItemSyncConsumeMQProcessor());
        // 同步返点结算
        CommonsMqHelper.addPublishProcessor("CID_trade_rebate", new RebateReceiveMQProcessor());
        // 收款信息同步EAS
        CommonsMqHelper.addPublishProcessor("YZ_RECEIVE_BILL_EAS", new ReceiveBillMQProcessor());
        // Called last, so all six tag processors above are already registered when subscription
        // starts.
        commonsMqService.subscribeMessage();
    }
}
