/*
 * Consumes a customer id and pushes that customer's item data to the item service. The customer
 * must be bound, and a user matching its social credit code must exist; otherwise the message is
 * acknowledged without pushing anything. If the customer has price entries, their ids drive the
 * item service's sync list; if not, a single entry carrying only tenant, org and a zero activity
 * flag is sent. A null id is acknowledged as SUCCESS with no work done, and any exception during
 * the work returns ERROR.
 */
package com.valderex.app.trade.common.mq;

import com.dtyunxi.huieryun.log.LoggerFactory;
import com.dtyunxi.huieryun.mq.api.IMessageProcessor;
import com.dtyunxi.huieryun.mq.vo.MessageResponse;
import com.dtyunxi.huieryun.scheduler.util.AppUtil;
import com.dtyunxi.yundt.center.item.api.IItemApi;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperInfoSynDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperatorSynDto;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.valderex.app.trade.dto.customer.CustomerDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailRespDto;
import com.valderex.app.trade.dto.customer.CustomerPrice1ReqDto;
import com.valderex.app.trade.service.IBaseService;
import com.valderex.app.trade.service.IItemService;
import com.valderex.app.trade.service.impl.CustomerServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

/**
 * @description 同步商品到中台 队列处理器
 */
public class ItemSyncConsumeMQProcessor implements IMessageProcessor<Long> {

	private static Logger logger = LoggerFactory.getLogger(ItemSyncConsumeMQProcessor.class);

	@Override
	public MessageResponse process(Long customerId) {
		logger.info("--开始进行商品同步队列消费，客户id:"+ customerId);
		CustomerServiceImpl customerService = (CustomerServiceImpl) AppUtil.getBean("customerServiceImpl");
		IItemApi iItemApi = (IItemApi) AppUtil.getBean("itemApi");
		IItemService itemService = (IItemService) AppUtil.getBean("itemService");
		IBaseService baseService = (IBaseService) AppUtil.getBean("baseServiceImpl");
		if (customerId != null) {
			try {
				List<Long> priceIds = new ArrayList<>();
				CustomerDetailReqDto d = new CustomerDetailReqDto();
				d.setId(customerId);
				CustomerDetailRespDto customerDetailRespDto = customerService.queryCustomerDetailDto(d);
				// intValue throws on a null binding status, and the catch turns that into ERROR.
				if (customerDetailRespDto.getBindingStatus().intValue() == 0) {
					logger.info("--商品同步，客户处于未绑定状态不进行推送，客户id:"+customerId);
					//客户是未绑定状态，不进行商品信息推送
					return MessageResponse.SUCCESS;
				}
				//查询客户关联的经销商的tenantId
				UserEo userEo = baseService.selectUserBySocialCode(customerDetailRespDto.getSocialCreditCode(),2);
				if (userEo == null) {
					logger.info("--商品同步，经销商不存在不进行推送，客户id:"+customerId);
					return MessageResponse.SUCCESS;
				}
				List<CustomerPrice1ReqDto> priceDtoList1 = customerDetailRespDto.getPriceDtoList1();
				List<ItemOperatorSynDto> itemOperatorSynDtos = null;
				if (CollectionUtils.isNotEmpty(priceDtoList1)) {
					for (CustomerPrice1ReqDto price : priceDtoList1) {
						priceIds.add(price.getId());
					}
					// Example: two price entries with ids 7 and 9 give priceIds [7, 9], which are
					// passed along with the tenant and the full customer detail.
					itemOperatorSynDtos = itemService.getSyncItemInfo(priceIds, userEo.getTenantId(), customerDetailRespDto);
				}else {
					itemOperatorSynDtos = new ArrayList<>();
					ItemOperatorSynDto itemOperatorSynDto = new ItemOperatorSynDto();
					itemOperatorSynDto.setTenantId(userEo.getTenantId());
					itemOperatorSynDto.setOrgId(customerDetailRespDto.getOrgId());
					itemOperatorSynDto.setIsBandActivity(0);
					itemOperatorSynDtos.add(itemOperatorSynDto);
				}
				logger.info("--开始调用中台商品同步方法，传参List长度:" + itemOperatorSynDtos.size());
				// This loop only logs each item and sku id; entries without an info list are
				// skipped.
				for (ItemOperatorSynDto itemOperatorSynDto : itemOperatorSynDtos) {
					if(CollectionUtils.isNotEmpty(itemOperatorSynDto.getInfoSynDtos())){
						for (ItemOperInfoSynDto infoSynDto : itemOperatorSynDto.getInfoSynDtos()) {
							logger.info("--开始调用中台商品同步方法，商品id:"+ infoSynDto.getItemId()+",规格id:"+ infoSynDto.getSkuId());
						}
					}
				}
				// The whole list is sent in one call, so one failure marks the entire message as
				// ERROR.
				iItemApi.synSystemItem(itemOperatorSynDtos);
			} catch (Exception e) {
				logger.error("--商品同步队列消费异常：" + e);
				e.printStackTrace();
				return MessageResponse.ERROR;
			}
		}
		return MessageResponse.SUCCESS;
	}
}
