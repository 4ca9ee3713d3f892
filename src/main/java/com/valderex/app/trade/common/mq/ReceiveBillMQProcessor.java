/*
 * Consumes a receipt notice and forwards it to the IAccountEasSyncApi bean as a receiving bill
 * with exactly one entry. The seller org lookup supplies the company third-party id, and the trade
 * customer lookup, keyed by seller and customer, supplies the payer id. The amount fills three
 * entry fields and the rebate is fixed at zero. Whether an after-sale order id is present decides
 * both the bill number and the first argument of setReceiveBillInfo. Any exception, including a
 * lookup that returns no data, is logged and answered with ERROR.
 */
package com.valderex.app.trade.common.mq;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.mq.api.IMessageProcessor;
import com.dtyunxi.huieryun.mq.vo.MessageResponse;
import com.dtyunxi.huieryun.scheduler.util.AppUtil;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.valderex.app.trade.dto.order.ReceiveBillDto;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.datahub.api.IAccountEasSyncApi;
import com.valderex.datahub.dto.eas.ReceivingBillDto;
import com.valderex.datahub.dto.eas.ReceivingBillEntryDto;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 收款单推送消费者
 */
public class ReceiveBillMQProcessor implements IMessageProcessor<ReceiveBillDto> {


    private final Logger log = LoggerFactory.getLogger(ReceiveBillMQProcessor.class);

    @Override
    public MessageResponse process(ReceiveBillDto receiveBillDto) {
        try {
            IOrgQueryApi orgQueryApi = (IOrgQueryApi) AppUtil.getBean("orgQueryApiImpl");
            IAccountEasSyncApi accountEasSyncApi = (IAccountEasSyncApi) AppUtil.getBean("accountEasSyncApi");
            ICustomerTradeQueryApi customerTradeQueryApi = (ICustomerTradeQueryApi) AppUtil.getBean("customerTradeQueryApi");
            log.info("收款单推送消费者接收----{}", JSONObject.toJSONString(receiveBillDto));
            ReceivingBillDto receivingBillDto = new ReceivingBillDto();
            List<ReceivingBillEntryDto> receivingBillEntryDtoList = new ArrayList<>();
            ReceivingBillEntryDto receivingBillEntryDto = new ReceivingBillEntryDto();
            receivingBillEntryDtoList.add(receivingBillEntryDto);
            receivingBillDto.setReceivingBillEntryDtoList(receivingBillEntryDtoList);
            // The seller's third-party id is used twice, as company id and as control unit id.
            String companyId = ((OrgEo)orgQueryApi.loadByOrgID(receiveBillDto.getSellerId()).getData()).getThirdPartyBusiId();
            receivingBillDto.setFcompanyid(companyId);
            receivingBillDto.setOrgId(receiveBillDto.getSellerId());
            // The receipt's own number goes into the description; it becomes the bill number only
            // on the after-sale path.
            receivingBillDto.setFdescription(receiveBillDto.getNo());
            receivingBillDto.setFpayerid(((CustomerTradeEo)customerTradeQueryApi.getCustomerByOrgIdAndMgntCustomerId(receiveBillDto.getSellerId(),receiveBillDto.getCustomerId()).getData()).getThirdPartyBusiId());
            receivingBillDto.setFcontrolunitid(companyId);
            // The single entry gets the same amount as face, unverified and actual amount, for
            // example 100.0 in all three.
            receivingBillEntryDto.setFamount(receiveBillDto.getAmount());
            receivingBillEntryDto.setFunvcamount(receiveBillDto.getAmount());
            receivingBillEntryDto.setFactualamt(receiveBillDto.getAmount());
            receivingBillEntryDto.setFrebate(0.0);
            // No after-sale order id: the payment number is the bill number and 1 is passed.
            if(receiveBillDto.getAfterSaleOrderId()==null){
                receivingBillDto.setFnumber(receiveBillDto.getPayNo());
                accountEasSyncApi.setReceiveBillInfo(1,receivingBillDto);

            }else if (receiveBillDto.getAfterSaleOrderId()!=null){
                receivingBillDto.setFnumber(receiveBillDto.getNo());
                accountEasSyncApi.setReceiveBillInfo(0,receivingBillDto);
            }

        }catch (Exception e) {
            log.error("同步收款单失败，原因{}", e);
            return MessageResponse.ERROR;
        }
        return MessageResponse.SUCCESS;
    }
}
