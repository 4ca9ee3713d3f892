/*
 * Consumes a customer message and maps the customer record onto a single-entry payload, using
 * field renames and two fixed group ids. It then republishes that payload on the
 * CID_EAS_CUSTOMER_EDIT topic together with the message's type. Any exception during mapping or
 * publishing returns ERROR; otherwise the result is SUCCESS.
 */
package com.valderex.app.trade.common.mq;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.log.LoggerFactory;
import com.dtyunxi.huieryun.mq.api.IMessageProcessor;
import com.dtyunxi.huieryun.mq.vo.MessageResponse;
import com.dtyunxi.huieryun.scheduler.util.AppUtil;
import com.dtyunxi.yundt.commons.mq.service.ICommonsMqService;
import com.valderex.app.trade.dto.customer.CustomerSyncEasMQDto;
import com.valderex.center.customer.api.ICustomerTradeApi;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.datahub.api.ICustomerApi;
import com.valderex.datahub.dto.eas.CustomerMQDto;
import com.valderex.datahub.dto.eas.CustomerUpdateDto;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;

public class CustomerSyncEasMQProcessor implements IMessageProcessor<CustomerSyncEasMQDto> {

    private static Logger logger = LoggerFactory.getLogger(CustomerSyncEasMQProcessor.class);

    @Override
    public MessageResponse process(CustomerSyncEasMQDto mqDto) {
        System.out.println("--客户调用同步eas信息队列开始---");
        // The bean lookups sit outside the try, so any exception they raise escapes process
        // instead of returning ERROR.
        ICustomerApi dataHubCustomerApi = (ICustomerApi) AppUtil.getBean("hsfCustomerApi");
        ICustomerTradeApi customerTradeApi = (ICustomerTradeApi) AppUtil.getBean("customerTradeApi");
        ICommonsMqService commonsMqService = (ICommonsMqService) AppUtil.getBean("commonsMqService");

        try {

            CustomerTradeEo data = mqDto.getData();

            String easCustomerId = null;
            CustomerMQDto customerMQDto = new CustomerMQDto();
            // Properties with matching names and types are copied first; the setters below then
            // fill the fields whose names differ.
            BeanUtils.copyProperties(data, customerMQDto);

            customerMQDto.setFnumber(data.getCustomerCode());
            customerMQDto.setFname_l2(data.getCustomerName());
            customerMQDto.setFsimplename(data.getCustomerShortName());
            customerMQDto.setFtxregisterno(data.getSocialCreditCode());

            // Both ids are constants, so every customer sent carries the same two values.
            customerMQDto.setFbrowsegroupid("u0JjalacRJu1V2S/hoJaX3olaaI=");
            customerMQDto.setFcustomergroupid("UFCaEWrNTR6Bo/hZYRB9t2hBMIA=");

            List<CustomerMQDto> customerAddDtos = new ArrayList<>();
            easCustomerId = data.getThirdPartyBusiId();
            // The third-party business id becomes the record's fid and is passed on as is, even
            // when null.
            customerMQDto.setFid(easCustomerId);
			customerAddDtos.add(customerMQDto);


            CustomerUpdateDto customerUpdateDto = new CustomerUpdateDto();
            customerUpdateDto.setCustomerMQDtos(customerAddDtos);
            customerUpdateDto.setType(mqDto.getType());


            logger.info("CustomerSyncEasMQProcessor-process修改客户操作第三方fid：{}, MQ数据：{}", easCustomerId, JSONObject.toJSONString(customerAddDtos));
            commonsMqService.publishMessage("CID_EAS_CUSTOMER_EDIT", customerUpdateDto);
        } catch (Exception e) {
            // Only the exception's toString is logged, with no stack trace.
            logger.error("客户调用同步eas信息失败" + e);
            return MessageResponse.ERROR;
        }
        return MessageResponse.SUCCESS;
    }

}
