/*
 * Checks that the scheduled price job stops buying for commodities whose price policy has ended
 * and leaves the others alone. Each run creates two fresh items with unique codes and prices each
 * under its own policy for customer 5001 through IPriceService. It then moves one policy's end
 * date into the past and runs the job registered in the registry settings. Finally it reads each
 * commodity's isBuy flag through the dealer-side commodity list.
 */
package com.valderex.app.trade.price;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.huieryun.registry.api.IRegistryService;
import com.dtyunxi.huieryun.scheduler.vo.JobRegistryVo;
import com.valderex.app.trade.ApiTestBase;
import com.valderex.app.trade.dto.price.PriceAddReqDto;
import com.valderex.app.trade.dto.price.PriceDeliveryPointDto;
import com.valderex.app.trade.dto.price.PriceDetailReqDto;
import com.valderex.app.trade.dto.price.PriceItemDto;
import com.valderex.app.trade.dto.price.PriceUpdateReqDto;
import com.valderex.app.trade.service.IPriceService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.TriggerBuilder;
import org.quartz.impl.JobExecutionContextImpl;
import org.quartz.spi.OperableTrigger;
import org.quartz.spi.TriggerFiredBundle;
import org.springframework.beans.factory.annotation.Autowired;

class PriceJobTest extends ApiTestBase {

    @Autowired
    private IPriceService priceService;
    @Autowired
    private IRegistryService registryService;

    /** A new item of org 2001 with one sku; answers the sku's id. */
    private long sku(String code) throws Exception {
        // The add response is discarded; the new sku id is fetched by the following sku page
        // search on the same code, taking its first row, so the code must be unique to this run.
        post("/v1/valderex/trade/item/add", JSON.parseObject("{'tenantId':1,'orgId':2001,'productId':11001,'catalogId':3003,'status':1,"
                + "'code':'" + code + "','name':'Feed " + code + "','extendPropList':[],'mediaList':[],'itemDetail':{'content':'x'},"
                + "'skuList':[{'productSkuId':11201,'code':'" + code + "-40','name':'40kg/bag','isChoose':1}]}"));
        return post("/v1/valderex/trade/item/sku/page", JSON.parseObject("{'codeOrName':'" + code + "'}"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getLongValue("skuId");
    }

    /** A policy of org 2001 for customer 5001 pricing the sku at pick-up point DP01 from 2020 to the end date. */
    private static <T extends PriceAddReqDto> T policy(T dto, long skuId, String end) {
        // Generic over the add request type so the same filling also serves PriceUpdateReqDto for
        // the update call; code and name come from the sku id, e.g. sku 4101 gives code P4101.
        dto.setTenantId(1L);
        dto.setOrgId(2001L);
        dto.setCode("P" + skuId);
        dto.setName("Policy " + skuId);
        dto.setVilidStartDate("2020-01-01");
        dto.setVilidEndDate(end);
        PriceItemDto item = new PriceItemDto();
        item.setSkuId(skuId);
        dto.setItemList(Collections.singletonList(item));
        PriceDeliveryPointDto point = new PriceDeliveryPointDto();
        point.setSkuId(skuId);
        point.setDeliveryPointId("DP01");
        point.setWarehouseId("WH01");
        point.setItemPrice(new BigDecimal("150"));
        dto.setDeliveryPointDtoList(Collections.singletonList(point));
        dto.setCustomerIds(Collections.singletonList(5001L));
        return dto;
    }

    /** The buy status of the dealer's commodity made from the item named by the code. */
    private int buyStatus(String code) throws Exception {
        // Takes the first commodity whose item name matches, which works because each item's name
        // contains its unique code; the test reads 1 as buyable and 0 as stopped.
        return post(DEALER, "/v1/valderex/trade/commodity/list/get", JSON.parseObject("{'tenantId':1,'itemName':'" + code + "'}"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getIntValue("isBuy");
    }

    /** Runs the price job listed in the settings as the scheduler does: a new instance of its class, on a fired cron trigger. */
    private void runScheduledPriceJob() throws Exception {
        // The registry entry valderex.admin.jobregistryvo holds a JSON array of job registrations;
        // the price job is the one whose class ends in .PriceJobAdapter, and get fails if none is
        // listed.
        JobRegistryVo entry = JSON.parseArray(registryService.get("valderex.admin.jobregistryvo"), JobRegistryVo.class).stream()
                .filter(j -> j.getJobClass().endsWith(".PriceJobAdapter")).findFirst().get();
        // The job is instantiated reflectively through its no-argument constructor, as the
        // scheduler would, rather than taken from the test's Spring context.
        Job job = (Job) Class.forName(entry.getJobClass()).getDeclaredConstructor().newInstance();
        // The trigger is built from the registered cron expression, so an invalid expression fails
        // here; the trigger is never scheduled.
        OperableTrigger trigger = (OperableTrigger) TriggerBuilder.newTrigger().withSchedule(CronScheduleBuilder.cronSchedule(entry.getCron())).build();
        // The bundle pairs a job detail named after the registry entry with the trigger, with no
        // calendar, not recovering, fire time now and null scheduled, previous and next fire
        // times; the context gets a null scheduler.
        TriggerFiredBundle fired = new TriggerFiredBundle(JobBuilder.newJob(job.getClass()).withIdentity(entry.getJobName()).build(), trigger,
                null, false, new Date(), null, null, null);
        job.execute(new JobExecutionContextImpl(null, fired, job));
    }

    @Test
    void scheduledScanStopsBuyingOnlyTheItemsOfEndedPolicies() throws Exception {
        // The nanoTime suffix keeps codes unique per run, so the sku search and buyStatus find
        // this run's items and not leftovers from earlier runs.
        String code = "PJ" + System.nanoTime();
        long endedSku = sku(code + "E");
        long currentSku = sku(code + "C");
        // addPrice answers the new policy's id as a string; both policies first end in 2099, so
        // both commodities start buyable.
        long ended = Long.parseLong(priceService.addPrice(policy(new PriceAddReqDto(), endedSku, "2099-12-31")));
        priceService.addPrice(policy(new PriceAddReqDto(), currentSku, "2099-12-31"));
        assertEquals(1, buyStatus(code + "E"));
        assertEquals(1, buyStatus(code + "C"));

        // The first policy's end date moves to yesterday; its customers and their commodities stay as they are.
        PriceUpdateReqDto update = policy(new PriceUpdateReqDto(), endedSku, LocalDate.now().minusDays(1).toString());
        update.setId(ended);
        update.setCustomerIds(null);
        priceService.updatePrice(update);
        // The update by itself does not stop buying; only the job run below does.
        assertEquals(1, buyStatus(code + "E"));

        runScheduledPriceJob();

        // After the job only the ended policy's commodity stops being buyable, and the policy
        // still lists its sku, so the job changes commodity state without removing the policy's
        // items.
        assertEquals(0, buyStatus(code + "E"));
        assertEquals(1, buyStatus(code + "C"));
        PriceDetailReqDto detail = new PriceDetailReqDto();
        detail.setId(ended);
        assertEquals(endedSku, priceService.getPriceDetail(detail).getItemList().get(0).getSkuId());
    }
}
