/*
 * Scheduled job that looks up the price service bean by name and runs its invalid-price scan. It
 * has no try/catch, so any exception from the scan propagates out of process.
 */
package com.valderex.app.trade.job;

import com.dtyunxi.huieryun.scheduler.api.ISimpleJob;
import com.dtyunxi.huieryun.scheduler.api.JobContext;
import com.dtyunxi.huieryun.scheduler.exception.RuntimeBusinessException;
import com.dtyunxi.huieryun.scheduler.util.AppUtil;
import com.valderex.app.trade.service.IPriceService;

public class PriceJob implements ISimpleJob {

    @Override
    public void process(JobContext jobContext) throws RuntimeBusinessException {
        IPriceService priceServiceImpl = (IPriceService) AppUtil.getBean("priceServiceImpl");
        priceServiceImpl.scanInvalidPrice();
    }

}
