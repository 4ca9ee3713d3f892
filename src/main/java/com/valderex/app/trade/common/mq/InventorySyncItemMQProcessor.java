/*
 * Consumes an item id, loads that item, copies it into a stock record with its catalog name
 * resolved, and sends the record to the stock service for update. It returns ERROR on any
 * exception inside the try and SUCCESS otherwise.
 */
package com.valderex.app.trade.common.mq;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.huieryun.mq.api.IMessageProcessor;
import com.dtyunxi.huieryun.mq.vo.MessageResponse;
import com.dtyunxi.huieryun.scheduler.util.AppUtil;
import com.dtyunxi.yundt.center.item.api.query.IItemQueryApi;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperatorDto;
import com.dtyunxi.yundt.cmpt.catalog.api.ICmptCatalogQueryApi;
import com.dtyunxi.yundt.cmpt.catalog.dto.response.CmptCatalogDto;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.valderex.center.management.api.IStockApi;
import com.valderex.center.management.eo.StockEo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class InventorySyncItemMQProcessor implements IMessageProcessor<Long> {
	private static final Logger logger = LoggerFactory.getLogger(InventorySyncItemMQProcessor.class);

	@Override
	public MessageResponse process(Long id) {
		logger.info("--开始进行经营管家商品同步库存管理队列消费，参数:{}", JSON.toJSONString(id));
		ICmptCatalogQueryApi cmptCatalogQueryApi = (ICmptCatalogQueryApi) AppUtil.getBean("cmptCatalogQueryApi");
		IStockApi stockApi = (IStockApi) AppUtil.getBean("hsfIStockApi");
		IItemQueryApi itemQueryApi = (IItemQueryApi) AppUtil.getBean("itemQueryApi");
		// The item is loaded before the try, so a failed load escapes instead of returning ERROR;
		// a null data payload makes the property copy below throw, which does return ERROR.
		ItemOperatorDto message = itemQueryApi.loadItemOperatorById(id).getData();
		try {
			StockEo stockEo = new StockEo();
			BeanUtils.copyProperties(message, stockEo);
			stockEo.setStockItemId(message.getId());
			// The catalog is looked up only when its id is non-null and its text is not blank; a
			// missing catalog is thrown as an exception and so reported as ERROR.
			if (message.getCatalogId() != null && !message.getCatalogId().toString().trim().equals("")) {
				logger.info("----类目名称id-->:{},{}", message.getCatalogId(), cmptCatalogQueryApi == null);
				CmptCatalogDto cmptCatalogDto = cmptCatalogQueryApi.queryCatalogById(message.getCatalogId()).getData();
				if (null == cmptCatalogDto) {
					throw new CommonBusinessRuntimeException(String.valueOf(500), "类目不存在");
				}
				stockEo.setCatalogName(cmptCatalogDto.getName());
			}
			stockEo.setConversionRate(message.getConversionRate());
			logger.info("------商品修改参数:{}", JSON.toJSONString(stockEo));
			stockApi.updateStockItemInfo(stockEo);
		} catch (Exception e) {
			logger.error("经营管家商品信息修改同步失败" + e);
			e.printStackTrace();
			return MessageResponse.ERROR;
		}
		return MessageResponse.SUCCESS;
	}

}
