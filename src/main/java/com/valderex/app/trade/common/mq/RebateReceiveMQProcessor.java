/*
 * Consumes a record of rebates used on an order and posts them to the billing rebate APIs as two
 * groups. Entries without a SKU become money-rebate consumption and entries with a SKU become
 * item-rebate consumption. The order is reloaded by id to supply its id, number, customer and
 * seller. These values fill every entry and a single account query shared by both calls. The
 * record's type is mapped through OrderOperate.getOrderOperate into the operation passed to both
 * APIs. When rebates is null, or the order lookup is not SUCCESS with data, nothing is sent and
 * SUCCESS is returned; any exception returns ERROR.
 */
package com.valderex.app.trade.common.mq;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.huieryun.mq.api.IMessageProcessor;
import com.dtyunxi.huieryun.mq.vo.MessageResponse;
import com.dtyunxi.huieryun.scheduler.util.AppUtil;
import com.dtyunxi.yundt.center.trade.api.query.ITradeOrderQueryApi;
import com.dtyunxi.yundt.center.trade.dto.TrOrderDto;
import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;
import com.valderex.app.trade.dto.order.ActivityRecordDto;
import com.valderex.app.trade.dto.order.RebateRecordDto;
import com.valderex.center.bill.api.IRebateItemApi;
import com.valderex.center.bill.api.IRebateMoneyApi;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.RebateItemConsumeDto;
import com.valderex.center.bill.dto.request.RebateMoneyConsumeDto;
import com.valderex.center.bill.enums.OrderOperate;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 返利使用记录消费者，按返钱、返物分别同步到账务接口
 */
public class RebateReceiveMQProcessor implements IMessageProcessor<RebateRecordDto> {

    private final Logger log = LoggerFactory.getLogger(RebateReceiveMQProcessor.class);

    @Override
    public MessageResponse process(RebateRecordDto rebateRecordDto) {
        // The three service beans are looked up by name per message, outside the try block.
        IRebateItemApi rebateItemApi = (IRebateItemApi)AppUtil.getBean("rebateItemApi");
        IRebateMoneyApi rebateMoneyApi = (IRebateMoneyApi)AppUtil.getBean("rebateMoneyApi");
        ITradeOrderQueryApi tradeOrderQueryApi = (ITradeOrderQueryApi) AppUtil.getBean("tradeOrderQueryApi");
        log.info("消费者接收----{}", JSONObject.toJSONString(rebateRecordDto));
        // Both accumulator lists are created fresh for each message, so nothing carries over
        // between messages.
        List<RebateItemConsumeDto> itemConsumeDtos = new LinkedList<>();
        List<RebateMoneyConsumeDto> moneyConsumeDtos = new LinkedList<>();
        try{
            List<ActivityRecordDto> activityRecordDtos = rebateRecordDto.getRebates();
            // A null rebates list skips all work. An empty list still reaches the calls below for
            // types 1 and 3, with empty lists.
            if(activityRecordDtos!= null){

                ResponseDto<TrOrderDto> responseDto = tradeOrderQueryApi.loadDetailById(rebateRecordDto.getOrderId());
                // The result is compared with the literal "SUCCESS"; any other result or missing
                // data skips both postings without error.
                if("SUCCESS".equals(responseDto.getResult()) && responseDto.getData()!= null){
                    TrOrderEo trOrderEo = responseDto.getData().getOrder();
                    // The numeric order id is turned into text and used both as each entry's bill
                    // number and as the orderId argument of both calls.
                    String orderId = trOrderEo.getId() + "";
                    Long customerId = trOrderEo.getCustomerId();
                    Long sellerId = trOrderEo.getSellerId();
                    BaseAccountQueryDto accountQueryDto = new BaseAccountQueryDto();
                    accountQueryDto.setCustomerId(customerId);
                    accountQueryDto.setBusinessOrgId(sellerId);
                    for(ActivityRecordDto recordDto: activityRecordDtos){
                        // A null SKU is what marks an entry as a money rebate; any non-null SKU
                        // makes it an item rebate.
                        if(null == recordDto.getSkuId()){
                            RebateMoneyConsumeDto rebateMoneyConsumeDto = new RebateMoneyConsumeDto();
                            rebateMoneyConsumeDto.setBillNo(orderId);
                            // useNum goes through double and BigDecimal.valueOf, which uses the
                            // double's string form, so 12.5 becomes 12.5 and 3 becomes 3.0.
                            rebateMoneyConsumeDto.setAmount(BigDecimal.valueOf(recordDto.getUseNum().doubleValue()));
                            rebateMoneyConsumeDto.setRebateId(recordDto.getActivityId());
                            // The business date is the time of consumption, not the order time.
                            rebateMoneyConsumeDto.setBusinessDate(new Date());
                            rebateMoneyConsumeDto.setCustomerId(customerId);
                            rebateMoneyConsumeDto.setBusinessOrgId(sellerId);
                            rebateMoneyConsumeDto.setRebateCode(recordDto.getCode());
                            rebateMoneyConsumeDto.setRebateName(recordDto.getName());
                            rebateMoneyConsumeDto.setOrderNo(trOrderEo.getOrderNo());
                            moneyConsumeDtos.add(rebateMoneyConsumeDto);
                        }else{
                            // Item entries carry no rebate id, code, name or order number, unlike
                            // money entries.
                            RebateItemConsumeDto itemConsumeDto = new RebateItemConsumeDto();
                            itemConsumeDto.setBillNo(orderId);
                            itemConsumeDto.setSkuId(recordDto.getSkuId());
                            // intValue drops any fraction toward zero, so a use count of 2.7 is
                            // posted as 2.
                            itemConsumeDto.setUsedAmount(recordDto.getUseNum().intValue());
                            itemConsumeDto.setBusinessDate(new Date());
                            itemConsumeDto.setCustomerId(customerId);
                            itemConsumeDto.setBusinessOrgId(sellerId);
                            itemConsumeDto.setUnits(recordDto.getUnitStrs());
                            itemConsumeDtos.add(itemConsumeDto);
                        }

                    }
                    // The money call runs when money entries exist, or whenever the type is 1 or 3
                    // even with an empty list; a type-1 record with only SKU entries still calls
                    // consumeRebateMoney with no entries.
                    if(!moneyConsumeDtos.isEmpty() || rebateRecordDto.getType()==3 || rebateRecordDto.getType()==1){
                        log.info("账务信息返钱操作:{}", JSONObject.toJSON(moneyConsumeDtos));
                        rebateMoneyApi.consumeRebateMoney(moneyConsumeDtos, OrderOperate.getOrderOperate(rebateRecordDto.getType()),orderId,
                                accountQueryDto);
                    }
                    // Same rule for items: types 1 and 3 always reach consumeRebateItem, and other
                    // types need at least one SKU entry.
                    if(!itemConsumeDtos.isEmpty() || rebateRecordDto.getType()==3 || rebateRecordDto.getType()==1){
                        log.info("账务信息返物操作:{}", JSONObject.toJSON(itemConsumeDtos));
                        rebateItemApi.consumeRebateItem(itemConsumeDtos, OrderOperate.getOrderOperate(rebateRecordDto.getType()),orderId,
                                accountQueryDto);
                    }
                }


            }

        } catch (Exception e) {
            // The money call, if made, has already run before any failure in the item call, yet
            // the whole message still returns ERROR.
            log.error("同步返利政策库存失败"+e);
            return MessageResponse.ERROR;
        }
        return MessageResponse.SUCCESS;
    }
}
