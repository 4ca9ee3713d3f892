/*
 * Scheduled job that asks the order service to refresh order shipping status and logs the two
 * counts it returns. Any exception is logged and does not leave process.
 */
package com.valderex.app.trade.job;

import com.dtyunxi.huieryun.log.LoggerFactory;
import com.dtyunxi.huieryun.scheduler.api.ISimpleJob;
import com.dtyunxi.huieryun.scheduler.api.JobContext;
import com.dtyunxi.huieryun.scheduler.exception.RuntimeBusinessException;
import com.dtyunxi.huieryun.scheduler.util.AppUtil;
import com.valderex.app.trade.service.IOrderService;

import org.slf4j.Logger;

public class OrderJob implements ISimpleJob {

    private static Logger logger = LoggerFactory.getLogger(OrderJob.class);

    @Override
    public void process(JobContext jobContext) throws RuntimeBusinessException {
        // The bean is looked up by name on each run because the job object is created with new by
        // its adapter, not by the container.
        IOrderService orderService = (IOrderService) AppUtil.getBean("orderServiceImpl");
        logger.info("定时查询订单发货状态开始------------------");
        try {
            Integer[] result = orderService.updateOrderStatus();
            // result[0] is logged as the awaiting-receipt count and result[1] as the received
            // count. A shorter array throws inside the try and ends up in the error log.
            logger.info("定时查询订单发货状态完成，待收货订单数量为" + result[0] + "，已收货订单数量为" + result[1]);
        } catch (Exception e) {
            logger.error("查询订单发货状态失败,错误信息{}", e);
        }
    }
}
