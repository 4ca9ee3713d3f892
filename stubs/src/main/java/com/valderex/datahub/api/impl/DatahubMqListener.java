package com.valderex.datahub.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.mq.api.IConsumer;
import com.dtyunxi.huieryun.mq.api.IMessageProcessor;
import com.dtyunxi.huieryun.mq.vo.MessageResponse;
import com.valderex.datahub.dto.eas.CustomerUpdateDto;
import com.valderex.datahub.dto.eas.ItemSyncEasDto;

/**
 * Stand-in for the ERP sync's MQ consumers: at start it subscribes to the customer and item
 * messages the program publishes for the ERP and keeps each one in DatahubStore.
 */
public class DatahubMqListener {

    public DatahubMqListener(DatahubStore store, IConsumer commonsConsumer) {
        commonsConsumer.subscribe("CID_EAS_CUSTOMER_EDIT", new IMessageProcessor<CustomerUpdateDto>() {
            @Override
            public MessageResponse process(CustomerUpdateDto message) {
                store.customerUpdates.add(message);
                return MessageResponse.SUCCESS;
            }
        });
        commonsConsumer.subscribe("CID_EAS_ITEM_ADD", new IMessageProcessor<JSONObject>() {
            @Override
            public MessageResponse process(JSONObject message) {
                store.itemsAdded.add(message);
                return MessageResponse.SUCCESS;
            }
        });
        commonsConsumer.subscribe("CID_EAS_ITEM_EDIT", new IMessageProcessor<ItemSyncEasDto>() {
            @Override
            public MessageResponse process(ItemSyncEasDto message) {
                store.itemChanges.add(message);
                return MessageResponse.SUCCESS;
            }
        });
    }
}
