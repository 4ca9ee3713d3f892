/*
 * Quartz-facing wrapper whose constructor plugs a new OrderJob into the inherited simpleJob field.
 */
package com.valderex.app.trade.job.adapter;

import com.dtyunxi.huieryun.scheduler.provider.quartz.QuartzSimpleJob;
import com.valderex.app.trade.job.OrderJob;

public class OrderJobAdapter extends QuartzSimpleJob {
    public OrderJobAdapter() {
        super.simpleJob = new OrderJob();
    }
}
