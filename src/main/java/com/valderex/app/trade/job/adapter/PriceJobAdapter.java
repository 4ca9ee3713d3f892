/*
 * Quartz-facing wrapper whose constructor sets the inherited simpleJob field to a new PriceJob
 * instance.
 */
package com.valderex.app.trade.job.adapter;

import com.dtyunxi.huieryun.scheduler.provider.quartz.QuartzSimpleJob;
import com.valderex.app.trade.job.PriceJob;

public class PriceJobAdapter extends QuartzSimpleJob {

    public PriceJobAdapter() {
        super.simpleJob = new PriceJob();
    }

}
