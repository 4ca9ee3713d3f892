/*
 * Pushes an order message to one of two sync services, chosen by the order's delivery type.
 * Delivery type 2 hands only the order id to the IOrderEasSyncApi bean. Delivery type 1 first
 * builds a create-order request through conver and then passes it to the IOrderVTradExSyncApi
 * bean. conver reads the delivery record, looks up the seller org and the trade customer, and
 * walks the item lines. Any other delivery type sends nothing and still answers SUCCESS. Services
 * are fetched by bean name from AppUtil on every call, and any exception on either path is logged
 * and answered with ERROR.
 */
package com.valderex.app.trade.common.mq;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.mq.api.IMessageProcessor;
import com.dtyunxi.huieryun.mq.vo.MessageResponse;
import com.dtyunxi.huieryun.scheduler.util.AppUtil;
import com.dtyunxi.util.DateUtil;
import com.dtyunxi.yundt.center.trade.dto.TrOrderDto;
import com.dtyunxi.yundt.center.trade.dto.TrOrderItemDto;
import com.dtyunxi.yundt.center.trade.eo.TrOrderDeliveryEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderItemEo;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.datahub.api.IOrderEasSyncApi;
import com.valderex.datahub.api.IOrderVTradExSyncApi;
import com.valderex.datahub.dto.vTradEx.CreateOrderOrderDto;
import com.valderex.datahub.dto.vTradEx.CreateOrderReqDto;
import com.valderex.datahub.dto.vTradEx.OrderItemDto;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderSyncMQProcessor implements IMessageProcessor<TrOrderDto> {



    private final Logger log = LoggerFactory.getLogger(OrderSyncMQProcessor.class);

    @Override
    public MessageResponse process(TrOrderDto trOrderDto) {
        log.info("订单推送消费者接收----{}", JSONObject.toJSONString(trOrderDto));
        try {
            TrOrderEo orderEo = trOrderDto.getOrder();
            Integer deliverType =  orderEo.getDeliveryType();
            // deliverType is an Integer compared with an int, so it is unboxed here; a null
            // delivery type throws NullPointerException, which the catch below turns into ERROR.
            if(deliverType == 2) {
                IOrderEasSyncApi orderEasSyncApi = (IOrderEasSyncApi) AppUtil.getBean("iOrderEasSyncApi");
                // Only the order id is sent on this path, unlike the type-1 path, which sends a
                // fully built request.
                orderEasSyncApi.setSaleOrderInfo(trOrderDto.getOrder().getId());
            }else if (deliverType == 1){
                IOrderVTradExSyncApi orderVTradExSyncApi = (IOrderVTradExSyncApi)AppUtil.getBean("orderVTradExSyncApi");
                orderVTradExSyncApi.syncOrderCreate(conver(trOrderDto));
            }


        } catch (Exception e) {
            log.error("同步订单失败，原因{}", e);
            return MessageResponse.ERROR;
        }
        return MessageResponse.SUCCESS;
    }

    /**
     * Builds a request holding exactly one order entry, with one detail per item line in list
     * order; it needs non-null delivery, order and item list, and a null anywhere ends in an
     * exception caught by process.
     */
    private CreateOrderReqDto conver(TrOrderDto trOrderDto){
        IOrgQueryApi orgQueryApi = (IOrgQueryApi) AppUtil.getBean("orgQueryApiImpl");
        ICustomerTradeQueryApi customerTradeQueryApi = (ICustomerTradeQueryApi)AppUtil.getBean("iCustomerTradeQueryApi");
        TrOrderDeliveryEo delivery =  trOrderDto.getDelivery();
        TrOrderEo orderEo = trOrderDto.getOrder();
        List<TrOrderItemDto> itemList = trOrderDto.getItemList();
        CreateOrderReqDto createOrderReqDto = new CreateOrderReqDto();
        List<CreateOrderOrderDto> createOrderOrderDtos = new LinkedList<>();
        createOrderReqDto.setOrders(createOrderOrderDtos);
        CreateOrderOrderDto createOrderOrderDto = new CreateOrderOrderDto();
        createOrderOrderDtos.add(createOrderOrderDto);
        List<OrderItemDto> itemDetail = new LinkedList<>();
        createOrderOrderDto.setDetails(itemDetail);
        // Bill type "201" and state "1" are fixed codes sent unchanged for every order.
        createOrderOrderDto.setBillTypeId("201");
        createOrderOrderDto.setState("1");
        createOrderOrderDto.setOrderNO(orderEo.getOrderNo());
        // Order time is formatted to seconds with a 24-hour clock, as the pattern string shows.
        createOrderOrderDto.setOrderDate(DateUtil.format(orderEo.getOrderTime(), "yyyy-MM-dd HH:mm:ss"));
        // Customer name, address and contact come from the delivery record (the receiving party),
        // not from the customer master data.
        createOrderOrderDto.setCustomerName(delivery.getDeliveryName());
        createOrderOrderDto.setCustomerAddress(delivery.getAddress());
        createOrderOrderDto.setContactInfo(delivery.getDeliveryMobile());
        // The company code is the seller org's third-party id; if the lookup returns no data the
        // cast result is null and the dereference throws.
        String companyId = ((OrgEo)orgQueryApi.loadByOrgID(orderEo.getSellerId()).getData()).getThirdPartyBusiId();
        createOrderOrderDto.setCompanyCode(companyId);
        // The customer is resolved by the pair (seller id, customer id), and both its third-party
        // id and its customer code are copied.
        CustomerTradeEo customerTradeEo =  (CustomerTradeEo)customerTradeQueryApi.getCustomerByOrgIdAndMgntCustomerId(orderEo.getSellerId(),orderEo.getCustomerId()).getData();
        createOrderOrderDto.setCustomerId(customerTradeEo.getThirdPartyBusiId());
        createOrderOrderDto.setCustomerCode(customerTradeEo.getCustomerCode());
        for (int i = 0;i < itemList.size(); i++){
            TrOrderItemDto itemDto = itemList.get(i);
            TrOrderItemEo trOrderItemEo = itemDto.getTrOrderItemEo();
            OrderItemDto orderItemDto = new OrderItemDto();
            // Detail ids are 1-based positions as strings: i + 1 is evaluated before the string
            // append, so i = 2 gives "3", not "21".
            orderItemDto.setDetailId(i+1+"");
            orderItemDto.setItemFid(trOrderItemEo.getThirdPartyBusiId());
            orderItemDto.setItemId(trOrderItemEo.getItemCode());
            // The expected quantity is the accounting quantity turned to text, with the accounting
            // unit as the package unit.
            orderItemDto.setExpectedQuantity(String.valueOf(trOrderItemEo.getAccountNum()));
            orderItemDto.setPackageUnit(trOrderItemEo.getAccountUnit());
            itemDetail.add(orderItemDto);
        }
        log.info("向唯智同步猪精订单,详细信息：{}",JSONObject.toJSONString(createOrderReqDto));
        return createOrderReqDto;
    }
}
